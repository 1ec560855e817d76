/*
 * Sets three fields on a UnitsFragment, each from the given scope by type, in this order:
 * localizer, regional settings holder, translator. The fields must be accessible from this
 * same-package class, and no other field is set.
 */
package com.solsaria.ui.details.units;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class UnitsFragment__MemberInjector implements MemberInjector<UnitsFragment> {
  @Override
  public void inject(UnitsFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
