/*
 * Builds a MapFragment by calling its no-argument constructor and then filling its fields through
 * MapFragment__MemberInjector. It uses the scope passed in unchanged, and all the annotation
 * queries answer false, so no instance is cached or tied to a particular scope.
 */
package com.solsaria.ui.search.map;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapFragment__Factory implements Factory<MapFragment> {

  private MemberInjector<MapFragment> memberInjector = new MapFragment__MemberInjector();

  @Override
  public MapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MapFragment mapFragment = new MapFragment();
    // Fields are injected only after construction, so the fragment's constructor cannot rely on
    // debug, markerPainter or schedulers being set.
    memberInjector.inject(mapFragment, targetScope);
    return mapFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
