/*
 * Constructs a MapListPreviewFragment with its no-argument constructor, then sets its
 * resourceManager and uiLocalizer fields through MapListPreviewFragment__MemberInjector, using the
 * scope given unchanged.
 */
package com.solsaria.ui.search.mappreview;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapListPreviewFragment__Factory implements Factory<MapListPreviewFragment> {

  /**
   * A single member injector is created per factory and reused for every fragment it builds, which
   * works because the injector holds no state of its own.
   */
  private MemberInjector<MapListPreviewFragment> memberInjector =
      new MapListPreviewFragment__MemberInjector();

  @Override
  public MapListPreviewFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MapListPreviewFragment mapListPreviewFragment = new MapListPreviewFragment();
    // Injection runs after construction, so the fragment's constructor cannot rely on either field
    // being set.
    memberInjector.inject(mapListPreviewFragment, targetScope);
    return mapListPreviewFragment;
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
