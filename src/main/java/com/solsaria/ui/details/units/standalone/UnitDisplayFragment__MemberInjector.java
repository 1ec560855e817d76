/*
 * Fills three fields of a UnitDisplayFragment from the given scope, with one getInstance lookup
 * per field.
 */
package com.solsaria.ui.details.units.standalone;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnitDisplayFragment__MemberInjector implements MemberInjector<UnitDisplayFragment> {
  @Override public void inject(UnitDisplayFragment target, Scope scope) {
    // Fields are assigned directly, so they must stay visible within this package; a private field
    // would stop this class from compiling.
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
  }

}
