/*
 * Creates a GisRepo whose only dependency, the cached GIS API, is resolved in the scope the caller
 * passes, since getTargetScope returns that scope unchanged.
 */
package com.solsaria.model.repository.gis;

import toothpick.Factory;
import toothpick.Scope;

public final class GisRepo__Factory implements Factory<com.solsaria.model.repository.gis.GisRepo> {
  @Override
  public com.solsaria.model.repository.gis.GisRepo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.repository.gis.GisRepo gisRepo = new com.solsaria.model.repository.gis.GisRepo(targetScope.getInstance(com.solsaria.data.api.auth_network.GisApiWithCache.class));
    return gisRepo;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With this and the other four flags false, Toothpick binds no scope or singleton, so each
   * request builds a new GisRepo.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
