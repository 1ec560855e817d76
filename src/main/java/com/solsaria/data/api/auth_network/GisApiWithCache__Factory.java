/*
 * Creates a GisApiWithCache for Toothpick by looking up a PlaceService and a GisCache in the given
 * scope and wrapping them in a new instance on each call; all annotation flags answer false.
 */
package com.solsaria.data.api.auth_network;

import com.solsaria.data.cache.GisCache;

import toothpick.Factory;
import toothpick.Scope;

public final class GisApiWithCache__Factory implements Factory<GisApiWithCache> {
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
  public GisApiWithCache createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // PlaceService has no import, so it is a type from this same package.
    PlaceService placeService = targetScope.getInstance(PlaceService.class);
    GisCache gisCache = targetScope.getInstance(GisCache.class);
    GisApiWithCache gisApiWithCache = new GisApiWithCache(placeService, gisCache);
    return gisApiWithCache;
  }
}
