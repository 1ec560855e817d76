/*
 * Lets Toothpick create AgentsSearchCacheImpl objects with the no-argument constructor; the scope
 * is never consulted and every flag returns false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentsSearchCacheImpl__Factory implements Factory<AgentsSearchCacheImpl> {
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
  public AgentsSearchCacheImpl createInstance(Scope scope) {
    // A new cache comes back on every call, so data held by one instance is not seen through
    // another made here.
    AgentsSearchCacheImpl agentsSearchCacheImpl = new AgentsSearchCacheImpl();
    return agentsSearchCacheImpl;
  }
}
