/*
 * Creates SerpProjectsCacheImpl objects for Toothpick via the no-argument constructor; every
 * scope, singleton and releasable flag answers false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class SerpProjectsCacheImpl__Factory implements Factory<SerpProjectsCacheImpl> {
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
    // False: the factory does not pin the cache to one scope, and getTargetScope returns whatever
    // scope it is given.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public SerpProjectsCacheImpl createInstance(Scope scope) {
    SerpProjectsCacheImpl serpProjectsCacheImpl = new SerpProjectsCacheImpl();
    return serpProjectsCacheImpl;
  }
}
