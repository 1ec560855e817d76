/*
 * Builds a LocalePickerPresenter for Toothpick by resolving a FlowRouter, a
 * LocalePickerInteractor, a RegionalSettingsInteractor and a ChangeRegionalSettingsPlugin from the
 * requesting scope and handing them to the constructor. It follows the same steps as the currency
 * picker factory, except that the interactor is a LocalePickerInteractor.
 */
package com.solsaria.ui.settings.locale;

public final class LocalePickerPresenter__Factory implements toothpick.Factory<com.solsaria.ui.settings.locale.LocalePickerPresenter> {
  @Override
  public com.solsaria.ui.settings.locale.LocalePickerPresenter createInstance(toothpick.Scope scope) {
    // Since getTargetScope returns its argument, all four lookups happen in the caller's own
    // scope, so that scope or its parents has to provide each type.
    toothpick.Scope targetScope = getTargetScope(scope);
    com.valsarex.system.navigation.FlowRouter flowRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.features.localepicker.LocalePickerInteractor localePickerInteractor = targetScope.getInstance(com.solsaria.features.localepicker.LocalePickerInteractor.class);
    com.solsaria.features.regionalsettings.RegionalSettingsInteractor regionalSettingsInteractor = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsInteractor.class);
    com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class);
    // The arguments are positional and must follow the constructor's parameter order.
    return new com.solsaria.ui.settings.locale.LocalePickerPresenter(flowRouter,
        localePickerInteractor,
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
