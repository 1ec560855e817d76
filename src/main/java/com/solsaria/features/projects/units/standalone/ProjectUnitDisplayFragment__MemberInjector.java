/*
 * Fills the three injectable fields of a ProjectUnitDisplayFragment by class lookups in the given
 * scope. ProjectUnitDisplayFragment__Factory calls it right after construction.
 */
package com.solsaria.features.projects.units.standalone;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectUnitDisplayFragment__MemberInjector implements MemberInjector<ProjectUnitDisplayFragment> {
  @Override public void inject(ProjectUnitDisplayFragment target, Scope scope) {
    // Each call overwrites all three fields. The lookups run in this order, so if one fails, the
    // fields after it stay unset.
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
