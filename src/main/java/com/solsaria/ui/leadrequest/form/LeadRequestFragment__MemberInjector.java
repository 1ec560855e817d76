/*
 * Assigns a LeadRequestFragment's regionalSettingsHolder, config and uiLocalizer fields from the
 * scope.
 */
package com.solsaria.ui.leadrequest.form;

import app.config.AppConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LeadRequestFragment__MemberInjector implements MemberInjector<LeadRequestFragment> {
  @Override public void inject(LeadRequestFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // AppConfig comes from the imported app.config package and is resolved by class, with no name
    // qualifier.
    target.config = scope.getInstance(AppConfig.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }

}
