/*
 * Builds a SettingsMainPresenter for Toothpick from a FlowRouter, a RegionalSettingsInteractor and
 * a ChangeRegionalSettingsPlugin, all looked up in the scope that asks for the presenter. It takes
 * the same dependencies as the locale and currency picker presenters apart from their picker
 * interactor. Like them, it is built anew on each createInstance call.
 */
package com.solsaria.ui.settings.main;

public final class SettingsMainPresenter__Factory implements toothpick.Factory<com.solsaria.ui.settings.main.SettingsMainPresenter> {
  @Override
  public com.solsaria.ui.settings.main.SettingsMainPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.valsarex.system.navigation.FlowRouter flowRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.features.regionalsettings.RegionalSettingsInteractor regionalSettingsInteractor = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsInteractor.class);
    com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class);
    // The three values pass straight through in constructor order, and the factory keeps none of
    // them.
    return new com.solsaria.ui.settings.main.SettingsMainPresenter(flowRouter,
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
