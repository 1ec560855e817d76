/*
 * Lets Toothpick build SerpListingsCacheImpl through the no-argument constructor without resolving
 * anything from the scope; all flags return false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class SerpListingsCacheImpl__Factory implements Factory<SerpListingsCacheImpl> {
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
  public SerpListingsCacheImpl createInstance(Scope scope) {
    // Each call yields a separate cache instance, so a caller does not see what another caller's
    // instance has stored.
    SerpListingsCacheImpl serpListingsCacheImpl = new SerpListingsCacheImpl();
    return serpListingsCacheImpl;
  }
}
