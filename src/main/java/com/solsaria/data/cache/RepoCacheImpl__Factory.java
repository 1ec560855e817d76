/*
 * Provides Toothpick with RepoCacheImpl objects built by the no-argument constructor, with no
 * lookups in the scope.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class RepoCacheImpl__Factory implements Factory<RepoCacheImpl> {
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
  public RepoCacheImpl createInstance(Scope scope) {
    // All flags are false, so this factory marks nothing for reuse and each call returns a
    // separate object.
    RepoCacheImpl repoCacheImpl = new RepoCacheImpl();
    return repoCacheImpl;
  }
}
