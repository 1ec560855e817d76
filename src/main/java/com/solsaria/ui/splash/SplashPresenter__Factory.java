/*
 * Creates a SplashPresenter for Toothpick with a FlowRouter taken from the requesting scope.
 * getTargetScope returns that scope unchanged, and each call builds a new presenter.
 */
package com.solsaria.ui.splash;

public final class SplashPresenter__Factory implements toothpick.Factory<com.solsaria.ui.splash.SplashPresenter> {
  @Override
  public com.solsaria.ui.splash.SplashPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.valsarex.system.navigation.FlowRouter flowRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    return new com.solsaria.ui.splash.SplashPresenter(flowRouter);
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
  
  /**
   * With this and the other four flags false, Toothpick is told the class carries no scope,
   * singleton or releasable marking.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
