/*
 * Creates a UserBlockViewModel for Toothpick by resolving a flow router, a user profile interactor
 * and a result bus from the requesting scope and passing them in that order. No annotation flag is
 * set and the target scope is the one supplied, so each call to createInstance builds a fresh view
 * model.
 */
package com.solsaria.features.myhome.ui.menu.userblock;

import toothpick.Factory;
import toothpick.Scope;

public final class UserBlockViewModel__Factory implements Factory<com.solsaria.features.myhome.ui.menu.userblock.UserBlockViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.menu.userblock.UserBlockViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The casts match the constructor's parameter types, and a failed lookup for any of the three
    // stops construction.
    return new com.solsaria.features.myhome.ui.menu.userblock.UserBlockViewModel(
        (com.valsarex.system.navigation.FlowRouter) scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        (com.solsaria.model.interactor.users.UserProfileInteractor) scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class),
        (com.solsaria.model.navigation.ResultBus) scope.getInstance(com.solsaria.model.navigation.ResultBus.class)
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
