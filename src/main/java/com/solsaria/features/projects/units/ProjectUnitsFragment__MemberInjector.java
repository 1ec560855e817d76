/*
 * Sets the localizer, regional settings holder and translator fields on a constructed
 * ProjectUnitsFragment, each from the given scope and in that order. Any field left out of this
 * method stays unset after injection.
 */
package com.solsaria.features.projects.units;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectUnitsFragment__MemberInjector implements MemberInjector<ProjectUnitsFragment> {
  @Override public void inject(ProjectUnitsFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
