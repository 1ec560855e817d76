/*
 * Fills an EnergyRatingFragment's fields from a Toothpick scope. The ListSectionFragment injector
 * runs first to set the inherited fields, and then the translator, regional settings holder and UI
 * localizer are set.
 */
package com.solsaria.ui.details.energyrating;

import com.solsaria.ui.details.tools.ListSectionFragment;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EnergyRatingFragment__MemberInjector implements MemberInjector<com.solsaria.ui.details.energyrating.EnergyRatingFragment> {
  private MemberInjector<ListSectionFragment> superMemberInjector = new com.solsaria.ui.details.tools.ListSectionFragment__MemberInjector();

  @Override
  public void inject(com.solsaria.ui.details.energyrating.EnergyRatingFragment target, Scope scope) {
    // The superclass fields are filled before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
