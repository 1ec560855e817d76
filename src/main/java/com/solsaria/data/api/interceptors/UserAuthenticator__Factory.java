package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import hb.a_2;
import hb.d_2;

/**
 * Every annotation flag returns false, so this factory asks for no scope, singleton or releasable
 * handling. createInstance builds a new authenticator on every call.
 */
public final class UserAuthenticator__Factory implements a_2<UserAuthenticator> {
  @Override 
  public d_2 getTargetScope(d_2 scope) {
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
  public UserAuthenticator createInstance(d_2 scope) {
    AuthInteractor authInteractor = getTargetScope(scope).b(AuthInteractor.class);
    return new UserAuthenticator(authInteractor);
  }
}
