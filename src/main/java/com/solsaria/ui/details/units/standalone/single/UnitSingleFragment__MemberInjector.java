/*
 * Sets a UnitSingleFragment's localizer, regional settings holder and translator fields from the
 * scope, in that order.
 */
package com.solsaria.ui.details.units.standalone.single;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnitSingleFragment__MemberInjector implements MemberInjector<UnitSingleFragment> {
  @Override public void inject(UnitSingleFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // The translator field receives a TranslateManager, so its declared type must accept that
    // class.
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
  }

}
