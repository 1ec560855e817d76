/*
 * Does field injection for BehindProjectFragment. inject fetches UiLocalizer,
 * RegionalSettingsHolder, LocaleSettingsHolder and TranslateManager from the given scope and
 * writes each into a fragment field. The fields are assigned directly, so they must stay visible
 * to this package.
 */
package com.solsaria.features.projects.behind;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BehindProjectFragment__MemberInjector
    implements MemberInjector<com.solsaria.features.projects.behind.BehindProjectFragment> {
  @Override public void inject(
      com.solsaria.features.projects.behind.BehindProjectFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.localeSettingsHolder = scope.getInstance(LocaleSettingsHolder.class);
    // The TranslateManager lands in a field named translator, so the field name and the bound type
    // differ.
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
