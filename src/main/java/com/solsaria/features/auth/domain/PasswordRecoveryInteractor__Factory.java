/*
 * Builds a PasswordRecoveryInteractor from two values resolved in the requesting scope, the
 * recovery API and the scheduler provider. No annotation flag is set and the target scope is the
 * one passed in, so each resolution through this factory yields a new interactor.
 */
package com.solsaria.features.auth.domain;

import api.services.PasswordRecoveryApi;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryInteractor__Factory implements Factory<PasswordRecoveryInteractor> {
  @Override public PasswordRecoveryInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordRecoveryApi api = targetScope.getInstance(PasswordRecoveryApi.class);
    SchedulerProvider schedulers = targetScope.getInstance(SchedulerProvider.class);
    // The API is resolved before the schedulers, and both go to the constructor in that order; a
    // failed lookup stops creation before the constructor runs.
    return new PasswordRecoveryInteractor(api, schedulers);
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
