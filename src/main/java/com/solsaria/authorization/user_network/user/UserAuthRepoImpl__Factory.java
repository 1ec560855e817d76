/*
 * Creates a UserAuthRepoImpl from five dependencies resolved in the scope given to createInstance,
 * one of them fetched by name, and passes them to the constructor in order. getTargetScope returns
 * that same scope and every annotation flag is false, so Toothpick gives the repo no scope,
 * singleton or releasable marking.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAuthRepoImpl__Factory implements Factory<com.solsaria.authorization.user_network.user.UserAuthRepoImpl> {
  @Override
  public com.solsaria.authorization.user_network.user.UserAuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // UserAuthHolder comes through targetScope.getInstance with "B2C", where B2BUserAuthRepoImpl__Factory
    // passes "B2B". This repo also takes AuthModeManager as a last argument, which the B2B one
    // does not.
    com.solsaria.authorization.user_network.user.UserAuthRepoImpl userAuthRepoImpl = new com.solsaria.authorization.user_network.user.UserAuthRepoImpl(targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthHolder.class, "B2C"),
    targetScope.getInstance(com.solsaria.authorization.user_network.user.UserTokenHelper.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(com.solsaria.model.interactor.env.EnvInteractor.class),
    targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
    return userAuthRepoImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeping the caller's scope means the "B2C" UserAuthHolder lookup is made against the scope
    // where this repo is being injected, not a fixed one.
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
