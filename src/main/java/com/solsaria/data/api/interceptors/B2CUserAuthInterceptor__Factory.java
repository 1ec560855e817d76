/*
 * Builds a B2CUserAuthInterceptor for Toothpick from an AuthInteractor resolved in the requesting
 * scope. No scope or singleton flag is set, so each createInstance call returns a new interceptor.
 */
package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class B2CUserAuthInterceptor__Factory implements Factory<B2CUserAuthInterceptor> {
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
  public B2CUserAuthInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Whether this AuthInteractor is shared with other objects depends on how that type is bound
    // in the scope, not on this factory.
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    B2CUserAuthInterceptor b2CUserAuthInterceptor = new B2CUserAuthInterceptor(authInteractor);
    return b2CUserAuthInterceptor;
  }
}
