/*
 * Builds UserAuthInterceptor objects for Toothpick, passing each one an AuthInteractor taken from
 * the given scope.
 */
package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAuthInterceptor__Factory implements Factory<UserAuthInterceptor> {
  @Override 
  public Scope getTargetScope(Scope scope) {
    // Returns the scope unchanged, so AuthInteractor is resolved in the same scope the interceptor
    // was requested from.
    return scope;
  }

  /**
   * All five annotation flags return false, so Toothpick neither caches nor scopes the result, and
   * each injection calls createInstance for a new interceptor.
   */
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
  public UserAuthInterceptor createInstance(Scope scope) {
    AuthInteractor authInteractor = getTargetScope(scope).getInstance(AuthInteractor.class);
    return new UserAuthInterceptor(authInteractor);
  }
}
