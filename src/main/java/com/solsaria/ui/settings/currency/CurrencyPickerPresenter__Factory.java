/*
 * Builds a CurrencyPickerPresenter for Toothpick by resolving a FlowRouter, a
 * CurrencyPickerInteractor, a RegionalSettingsInteractor and a ChangeRegionalSettingsPlugin from
 * the requesting scope and passing them to its constructor. Each call creates a new presenter, and
 * no annotation flag is set.
 */
package com.solsaria.ui.settings.currency;

public final class CurrencyPickerPresenter__Factory implements toothpick.Factory<com.solsaria.ui.settings.currency.CurrencyPickerPresenter> {
  @Override
  public com.solsaria.ui.settings.currency.CurrencyPickerPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // The lookups run one after another before the constructor; if any lookup throws, the
    // presenter is never constructed.
    com.valsarex.system.navigation.FlowRouter flowRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.features.localepicker.CurrencyPickerInteractor currencyPickerInteractor = targetScope.getInstance(com.solsaria.features.localepicker.CurrencyPickerInteractor.class);
    com.solsaria.features.regionalsettings.RegionalSettingsInteractor regionalSettingsInteractor = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsInteractor.class);
    com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class);
    // The arguments are positional, so their order here must match the constructor's parameter
    // order; the order of the lookups above does not matter for this.
    return new com.solsaria.ui.settings.currency.CurrencyPickerPresenter(flowRouter,
        currencyPickerInteractor,
        regionalSettingsInteractor,
        changeRegionalSettingsPlugin);
  }
  
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
  
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
