/*
 * Creates a ProfileAccountAuthRepoImpl by resolving its three dependencies from the scope
 * Toothpick hands in and calling the constructor with them. getTargetScope returns that same scope
 * and no annotation flag is set, so the object is built in the requesting scope with no scope or
 * singleton marking.
 */
package com.solsaria.authorization.user_network.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileAccountAuthRepoImpl__Factory implements Factory<com.solsaria.authorization.user_network.profile.ProfileAccountAuthRepoImpl> {
  @Override
  public com.solsaria.authorization.user_network.profile.ProfileAccountAuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // Only ProfileAuthHolder, UserApi and SchedulerProvider are needed. A new constructor
    // parameter must be added here at the same position, or the call no longer matches.
    com.solsaria.authorization.user_network.profile.ProfileAccountAuthRepoImpl profileAccountAuthRepoImpl = new com.solsaria.authorization.user_network.profile.ProfileAccountAuthRepoImpl(targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(api.services.UserApi.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class)
    );
    return profileAccountAuthRepoImpl;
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
