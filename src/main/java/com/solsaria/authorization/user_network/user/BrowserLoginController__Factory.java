/*
 * Constructs a BrowserLoginController for Toothpick from eight dependencies taken out of the scope
 * given to createInstance and passed in constructor order. getTargetScope returns that scope, and
 * all five annotation checks answer false, so no scope, singleton or releasable marking applies.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class BrowserLoginController__Factory implements Factory<com.solsaria.authorization.user_network.user.BrowserLoginController> {
  @Override
  public com.solsaria.authorization.user_network.user.BrowserLoginController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // The dependency list is identical, type for type and in order, to the one in
    // PKCELoginController__Factory. A change to one controller's constructor is not carried over
    // to the other, so each factory must match its own class.
    com.solsaria.authorization.user_network.user.BrowserLoginController browserLoginController = new com.solsaria.authorization.user_network.user.BrowserLoginController(targetScope.getInstance(com.solsaria.authorization.ClientCredentialsHolder.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAccountRepo.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(com.solsaria.authorization.user_network.user.UserTokenHelper.class),
    targetScope.getInstance(com.solsaria.model.common.GlobalStateController.class),
    targetScope.getInstance(api.TokenApi.class),
    targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
    return browserLoginController;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
