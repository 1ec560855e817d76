/*
 * Lets Toothpick build DetailsListingsCacheImpl through its no-argument constructor; nothing is
 * looked up in the scope and all flags report false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailsListingsCacheImpl__Factory implements Factory<DetailsListingsCacheImpl> {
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
  public DetailsListingsCacheImpl createInstance(Scope scope) {
    // Every call returns a fresh cache, so data stored in one instance is not visible through
    // another made here.
    DetailsListingsCacheImpl detailsListingsCacheImpl = new DetailsListingsCacheImpl();
    return detailsListingsCacheImpl;
  }
}
