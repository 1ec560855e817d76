/*
 * Gives Toothpick a factory for AgentUserCacheImpl that needs nothing from the scope and calls the
 * no-argument constructor.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentUserCacheImpl__Factory implements Factory<AgentUserCacheImpl> {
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
    // False, so this factory does not mark the cache as a singleton; createInstance alone gives
    // each caller a separate object.
    return false;
  }

  @Override
  public AgentUserCacheImpl createInstance(Scope scope) {
    AgentUserCacheImpl agentUserCacheImpl = new AgentUserCacheImpl();
    return agentUserCacheImpl;
  }
}
