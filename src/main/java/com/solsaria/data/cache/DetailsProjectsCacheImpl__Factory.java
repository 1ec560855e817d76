/*
 * Gives Toothpick DetailsProjectsCacheImpl objects built by the no-argument constructor, with all
 * scope, singleton and releasable flags answering false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailsProjectsCacheImpl__Factory implements Factory<DetailsProjectsCacheImpl> {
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
    // False: the factory itself does not ask for one shared cache, so createInstance gives each
    // caller a separate object.
    return false;
  }

  @Override
  public DetailsProjectsCacheImpl createInstance(Scope scope) {
    DetailsProjectsCacheImpl detailsProjectsCacheImpl = new DetailsProjectsCacheImpl();
    return detailsProjectsCacheImpl;
  }
}
