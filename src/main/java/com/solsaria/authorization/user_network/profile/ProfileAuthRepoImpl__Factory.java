/*
 * Creates a ProfileAuthRepoImpl by resolving six dependencies from the injecting scope and handing
 * them to its constructor in order. The scope is used as is, and no scope, singleton or releasable
 * annotation is reported, so Toothpick applies no lifetime rule of its own to this class.
 */
package com.solsaria.authorization.user_network.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileAuthRepoImpl__Factory implements Factory<com.solsaria.authorization.user_network.profile.ProfileAuthRepoImpl> {
  @Override
  public com.solsaria.authorization.user_network.profile.ProfileAuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // ProfileAccountRepo is requested by its interface type, so the repo receives whatever
    // implementation the scope binds to it.
    com.solsaria.authorization.user_network.profile.ProfileAuthRepoImpl profileAuthRepoImpl = new com.solsaria.authorization.user_network.profile.ProfileAuthRepoImpl(targetScope.getInstance(com.solsaria.authorization.ClientCredentialsHolder.class),
    targetScope.getInstance(api.TokenApi.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAccountRepo.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.system.DeviceInfoInteractor.class)
    );
    return profileAuthRepoImpl;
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
