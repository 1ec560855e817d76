/*
 * Sets three fields of a ProjectUnitSingleFragment by class lookups in the given scope.
 * ProjectUnitSingleFragment__Factory calls it immediately after creating the fragment.
 */
package com.solsaria.features.projects.units.standalone.single;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectUnitSingleFragment__MemberInjector implements MemberInjector<ProjectUnitSingleFragment> {
  @Override public void inject(ProjectUnitSingleFragment target, Scope scope) {
    // Fields are assigned in this order on every call. A failing lookup leaves the later fields
    // unset.
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
