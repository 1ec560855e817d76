/*
 * Builds a B2CUserAuthenticator for Toothpick, handing its constructor an AuthInteractor fetched
 * from the calling scope; a new authenticator is made on each call.
 */
package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class B2CUserAuthenticator__Factory implements Factory<B2CUserAuthenticator> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope unchanged means the AuthInteractor lookup below runs against
    // the caller's own scope.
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
    // False, so the factory asks for no single shared authenticator.
    return false;
  }

  @Override
  public B2CUserAuthenticator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    B2CUserAuthenticator b2CUserAuthenticator = new B2CUserAuthenticator(authInteractor);
    return b2CUserAuthenticator;
  }
}
