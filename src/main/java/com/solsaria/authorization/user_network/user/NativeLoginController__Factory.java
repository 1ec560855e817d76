/*
 * Builds a NativeLoginController from ProfileAccountRepo, ProfileAuthHolder and UserTokenHelper,
 * each resolved by type in the scope Toothpick passes in. The scope is kept as the target, and no
 * annotation flag is raised.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class NativeLoginController__Factory implements Factory<com.solsaria.authorization.user_network.user.NativeLoginController> {
  @Override
  public com.solsaria.authorization.user_network.user.NativeLoginController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // This controller takes three of the eight types the browser and PKCE controllers receive. It
    // gets no ClientCredentialsHolder, TokenApi, AppConfig or AuthModeManager, and the order must
    // follow its constructor.
    com.solsaria.authorization.user_network.user.NativeLoginController nativeLoginController = new com.solsaria.authorization.user_network.user.NativeLoginController(targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAccountRepo.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(com.solsaria.authorization.user_network.user.UserTokenHelper.class)
    );
    return nativeLoginController;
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
