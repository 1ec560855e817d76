/*
 * Creates a B2BUserAuthRepoImpl from four dependencies resolved in the scope handed to
 * createInstance and passes them to the constructor in order. getTargetScope returns that scope
 * and none of the annotation flags is set, so the repo is made in whichever scope injection asks
 * for it.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class B2BUserAuthRepoImpl__Factory implements Factory<com.solsaria.authorization.user_network.user.B2BUserAuthRepoImpl> {
  @Override
  public com.solsaria.authorization.user_network.user.B2BUserAuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // UserAuthHolder is the only argument taken by name, together with "B2B".
    // UserAuthRepoImpl__Factory passes "B2C" for the same type. This repo takes no
    // AuthModeManager.
    com.solsaria.authorization.user_network.user.B2BUserAuthRepoImpl b2BUserAuthRepoImpl = new com.solsaria.authorization.user_network.user.B2BUserAuthRepoImpl(targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthHolder.class, "B2B"),
    targetScope.getInstance(com.solsaria.authorization.user_network.user.UserTokenHelper.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(com.solsaria.model.interactor.env.EnvInteractor.class)
    );
    return b2BUserAuthRepoImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the caller's scope is returned, the "B2B" UserAuthHolder lookup above runs against
    // the scope where this repo is injected, not a fixed parent scope.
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
