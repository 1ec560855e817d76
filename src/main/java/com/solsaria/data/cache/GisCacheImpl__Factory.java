/*
 * Creates GisCacheImpl objects for Toothpick via the no-argument constructor, needing nothing from
 * the scope.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class GisCacheImpl__Factory implements Factory<GisCacheImpl> {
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
    // False, so this factory does not bind the cache to a particular scope; getTargetScope passes
    // the incoming scope straight back.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public GisCacheImpl createInstance(Scope scope) {
    GisCacheImpl gisCacheImpl = new GisCacheImpl();
    return gisCacheImpl;
  }
}
