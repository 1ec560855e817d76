/*
 * Supplies Toothpick with FilterableAmenitiesCacheImpl objects from the no-argument constructor;
 * the scope is not consulted and each flag returns false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterableAmenitiesCacheImpl__Factory implements Factory<FilterableAmenitiesCacheImpl> {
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
  public FilterableAmenitiesCacheImpl createInstance(Scope scope) {
    // Each call builds a separate cache, so anything one instance stores is not shared with others
    // from this factory.
    FilterableAmenitiesCacheImpl filterableAmenitiesCacheImpl = new FilterableAmenitiesCacheImpl();
    return filterableAmenitiesCacheImpl;
  }
}
