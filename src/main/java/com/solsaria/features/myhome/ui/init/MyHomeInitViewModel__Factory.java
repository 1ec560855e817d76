/*
 * Builds a MyHomeInitViewModel for Toothpick by resolving a flow router, an error handler and the
 * home interactor from the scope it receives, then passing them to the constructor. Every flag
 * method returns false and getTargetScope returns its argument, so the factory asks for no scope
 * or singleton handling.
 */
package com.solsaria.features.myhome.ui.init;

import toothpick.Factory;
import toothpick.Scope;

public final class MyHomeInitViewModel__Factory implements Factory<com.solsaria.features.myhome.ui.init.MyHomeInitViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.init.MyHomeInitViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments resolve left to right in constructor order, and if any lookup throws, no view
    // model is created.
    return new com.solsaria.features.myhome.ui.init.MyHomeInitViewModel(
        (com.valsarex.system.navigation.FlowRouter) scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        (com.solsaria.model.common.ErrorHandler) scope.getInstance(com.solsaria.model.common.ErrorHandler.class),
        (myhome.MyHomeInteractor) scope.getInstance(myhome.MyHomeInteractor.class)
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
