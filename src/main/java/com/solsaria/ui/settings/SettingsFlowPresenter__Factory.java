/*
 * Builds a SettingsFlowPresenter for Toothpick by looking up a FlowRouter in the requesting scope
 * and passing it to the constructor; each call creates a new presenter.
 */
package com.solsaria.ui.settings;

public final class SettingsFlowPresenter__Factory implements toothpick.Factory<com.solsaria.ui.settings.SettingsFlowPresenter> {
  @Override
  public com.solsaria.ui.settings.SettingsFlowPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.valsarex.system.navigation.FlowRouter flowRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    return new com.solsaria.ui.settings.SettingsFlowPresenter(flowRouter);
  }
  
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // Returning the argument means the FlowRouter binding must be reachable from the scope that
    // asks for the presenter.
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
