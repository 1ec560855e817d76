package com.solsaria.data.api.interceptors;

import com.solsaria.model.interactor.auth.AuthInteractor;

import hb.a_2;
import hb.d_2;

public final class UserAuthInterceptor__Factory implements a_2<UserAuthInterceptor> {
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
  public UserAuthInterceptor createInstance(d_2 scope) {
    // The interactor comes from the scope passed in, since getTargetScope returns it unchanged.
    // Each call builds a new interceptor around whatever instance that scope supplies.
    AuthInteractor authInteractor = getTargetScope(scope).b(AuthInteractor.class);
    return new UserAuthInterceptor(authInteractor);
  }
}
