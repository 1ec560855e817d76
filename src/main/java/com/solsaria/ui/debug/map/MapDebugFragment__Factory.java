/*
 * Builds MapDebugFragment objects by calling the no-argument constructor and then running
 * MapDebugFragment__MemberInjector against the caller's scope to fill its fields. Every annotation
 * flag returns false, so this factory declares no singleton, releasable or scope binding.
 */
package com.solsaria.ui.debug.map;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapDebugFragment__Factory implements Factory<com.solsaria.ui.debug.map.MapDebugFragment> {
  private MemberInjector<com.solsaria.ui.debug.map.MapDebugFragment> memberInjector = new com.solsaria.ui.debug.map.MapDebugFragment__MemberInjector();

  @Override public com.solsaria.ui.debug.map.MapDebugFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    com.solsaria.ui.debug.map.MapDebugFragment target = new com.solsaria.ui.debug.map.MapDebugFragment();
    memberInjector.inject(target, toScope);
    return target;
  }

  /**
   * Returns its argument unchanged, so lookups use the requesting scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
