/*
 * Fills an InspectionsFragment's UI localizer, regional settings holder and translator from a
 * Toothpick scope. Unlike the energy rating injector, it runs no superclass injector first.
 */
package com.solsaria.ui.details.inspectionsauctions;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InspectionsFragment__MemberInjector implements MemberInjector<com.solsaria.ui.details.inspectionsauctions.InspectionsFragment> {
  @Override
  public void inject(com.solsaria.ui.details.inspectionsauctions.InspectionsFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
  }
}
