/*
 * Lets Toothpick build an AppUserAgentInterceptor, which takes no dependencies, through its
 * no-argument constructor; every flag answers false and each call makes a new object.
 */
package com.solsaria.data.api.interceptors;

import toothpick.Factory;
import toothpick.Scope;

public final class AppUserAgentInterceptor__Factory implements Factory<AppUserAgentInterceptor> {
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
  public AppUserAgentInterceptor createInstance(Scope scope) {
    // The scope argument goes unused here because there is nothing to resolve from it.
    AppUserAgentInterceptor appUserAgentInterceptor = new AppUserAgentInterceptor();
    return appUserAgentInterceptor;
  }
}
