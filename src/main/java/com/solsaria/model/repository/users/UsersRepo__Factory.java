/*
 * Supplies UsersRepo objects to Toothpick. It resolves the user API, scheduler provider, profile
 * API and token API from the requesting scope and passes them to the constructor in that order.
 * Every annotation flag is false, so instances are not cached in any scope.
 */
package com.solsaria.model.repository.users;

import toothpick.Factory;
import toothpick.Scope;

public final class UsersRepo__Factory implements Factory<UsersRepo> {
  @Override
  public Scope getTargetScope(Scope scope) {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public UsersRepo createInstance(Scope scope) {
    // All four lookups finish before the constructor runs. A missing binding therefore stops
    // creation before any UsersRepo exists.
    Scope toScope = getTargetScope(scope);
    api.services.UserApi userApi = toScope.getInstance(api.services.UserApi.class) ;
    schedulers.SchedulerProvider schedulerProvider = toScope.getInstance(schedulers.SchedulerProvider.class) ;
    api.ProfileApi profileApi = toScope.getInstance(api.ProfileApi.class) ;
    api.TokenApi tokenApi = toScope.getInstance(api.TokenApi.class) ;
    return new UsersRepo(
      userApi,
      schedulerProvider,
      profileApi,
      tokenApi
    );
  }
}
