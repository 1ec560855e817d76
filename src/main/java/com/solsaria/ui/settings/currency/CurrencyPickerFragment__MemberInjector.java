/*
 * Writes a TranslateManager, a RegionalSettingsHolder and a SchedulerProvider from the given scope
 * straight into an existing CurrencyPickerFragment's fields, so those fields cannot be private.
 */
package com.solsaria.ui.settings.currency;

public final class CurrencyPickerFragment__MemberInjector implements toothpick.MemberInjector<com.solsaria.ui.settings.currency.CurrencyPickerFragment> {
  @Override
  public void inject(com.solsaria.ui.settings.currency.CurrencyPickerFragment target, toothpick.Scope scope) {
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.schedulers = scope.getInstance(schedulers.SchedulerProvider.class);
  }
}
