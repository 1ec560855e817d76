/*
 * Gives Toothpick a way to build SafeStatsApi: it resolves one EventsApi from the requesting scope
 * and passes it to the constructor, returning a new object each time.
 */
package com.solsaria.data.api.auth_network;

import api.services.EventsApi;

import toothpick.Factory;
import toothpick.Scope;

public final class SafeStatsApi__Factory implements Factory<SafeStatsApi> {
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
    // With this and the other flags false, the factory itself asks Toothpick to keep no shared
    // instance.
    return false;
  }

  @Override
  public SafeStatsApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventsApi eventsApi = targetScope.getInstance(EventsApi.class);
    SafeStatsApi safeStatsApi = new SafeStatsApi(eventsApi);
    return safeStatsApi;
  }
}
