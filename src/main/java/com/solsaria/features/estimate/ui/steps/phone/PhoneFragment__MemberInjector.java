/*
 * Fills a PhoneFragment's regionalSettingsHolder and config fields with a RegionalSettingsHolder
 * and an AppConfig from the given scope.
 */
package com.solsaria.features.estimate.ui.steps.phone;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class PhoneFragment__MemberInjector implements MemberInjector<PhoneFragment> {
  @Override
  public void inject(PhoneFragment target, Scope scope) {
    // Direct field writes mean these PhoneFragment fields cannot be private.
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.config = scope.getInstance(AppConfig.class);
  }
}
