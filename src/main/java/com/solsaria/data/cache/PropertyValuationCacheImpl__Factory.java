/*
 * Lets Toothpick create PropertyValuationCacheImpl objects with the no-argument constructor; every
 * scope, singleton and releasable flag answers false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class PropertyValuationCacheImpl__Factory implements Factory<PropertyValuationCacheImpl> {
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
  public PropertyValuationCacheImpl createInstance(Scope scope) {
    // The scope argument is unused since there are no dependencies, and each call makes a distinct
    // cache object.
    PropertyValuationCacheImpl propertyValuationCacheImpl = new PropertyValuationCacheImpl();
    return propertyValuationCacheImpl;
  }
}
