/*
 * Builds a PKCELoginController for Toothpick. createInstance asks getTargetScope which scope to
 * resolve from, pulls eight dependencies out of it and passes them straight to the constructor.
 * getTargetScope returns the caller's scope unchanged, and all five annotation flags return false,
 * so the controller carries no scope, singleton or releasable marking.
 */
package com.solsaria.authorization.oauth;

import toothpick.Factory;
import toothpick.Scope;

public final class PKCELoginController__Factory implements Factory<com.solsaria.authorization.oauth.PKCELoginController> {
  @Override
  public com.solsaria.authorization.oauth.PKCELoginController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // Arguments are matched by position, so this order must follow the constructor's parameters.
    // The list is the same, type for type and in the same order, as the one in
    // BrowserLoginController__Factory.
    com.solsaria.authorization.oauth.PKCELoginController pKCELoginController = new com.solsaria.authorization.oauth.PKCELoginController(targetScope.getInstance(com.solsaria.authorization.ClientCredentialsHolder.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAccountRepo.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(com.solsaria.authorization.user_network.user.UserTokenHelper.class),
    targetScope.getInstance(com.solsaria.model.common.GlobalStateController.class),
    targetScope.getInstance(api.TokenApi.class),
    targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
    return pKCELoginController;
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
