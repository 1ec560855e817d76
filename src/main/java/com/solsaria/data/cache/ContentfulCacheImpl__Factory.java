/*
 * Creates ContentfulCacheImpl objects for Toothpick through the no-argument constructor, without
 * resolving anything from the scope.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulCacheImpl__Factory implements Factory<ContentfulCacheImpl> {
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

  /**
   * False here means the factory does not tie the cache to a particular scope; getTargetScope
   * simply hands back the scope it receives.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ContentfulCacheImpl createInstance(Scope scope) {
    ContentfulCacheImpl contentfulCacheImpl = new ContentfulCacheImpl();
    return contentfulCacheImpl;
  }
}
