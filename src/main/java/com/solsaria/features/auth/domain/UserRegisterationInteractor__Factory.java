/*
 * Creates a UserRegisterationInteractor by resolving four dependencies from the requesting scope:
 * a profile account repo, the user API, regional settings and schedulers. These are passed to the
 * constructor in that order. Every annotation flag returns false and getTargetScope keeps the
 * caller's scope, so instances are neither cached nor moved to another scope.
 */
package com.solsaria.features.auth.domain;

import api.services.UserApi;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.interactor.auth.ProfileAccountRepo;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class UserRegisterationInteractor__Factory implements Factory<UserRegisterationInteractor> {
  @Override public UserRegisterationInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor order, so if one fails, the values resolved before it are
    // discarded and no interactor is built.
    ProfileAccountRepo profileAccountRepo = targetScope.getInstance(ProfileAccountRepo.class);
    UserApi userApi = targetScope.getInstance(UserApi.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    // The class name is used exactly as declared, including its spelling, since it must match the
    // interactor type this factory creates.
    return new UserRegisterationInteractor(profileAccountRepo, userApi, regionalSettingsHolder, schedulerProvider);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
