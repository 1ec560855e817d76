/*
 * Builds UserAuthenticator objects for Toothpick, handing each one an AuthInteractor looked up in
 * the given scope.
 */
package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAuthenticator__Factory implements Factory<UserAuthenticator> {
  @Override 
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because every flag reports false, the binding is unscoped and not a singleton, so each
   * injection produces a new authenticator.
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
  public UserAuthenticator createInstance(Scope scope) {
    // getTargetScope returns its argument, so the AuthInteractor comes from the scope that asked
    // for the authenticator.
    AuthInteractor authInteractor = getTargetScope(scope).getInstance(AuthInteractor.class);
    return new UserAuthenticator(authInteractor);
  }
}
