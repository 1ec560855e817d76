/*
 * Provides Toothpick with new ContentsCacheImpl objects from the no-argument constructor; every
 * scope, singleton and releasable flag is false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentsCacheImpl__Factory implements Factory<ContentsCacheImpl> {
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
  public ContentsCacheImpl createInstance(Scope scope) {
    // The scope parameter is ignored since the cache takes no dependencies, and each call yields a
    // distinct object.
    ContentsCacheImpl contentsCacheImpl = new ContentsCacheImpl();
    return contentsCacheImpl;
  }
}
