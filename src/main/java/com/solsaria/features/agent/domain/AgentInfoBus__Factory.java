/*
 * Lets Toothpick build AgentInfoBus with its no-argument constructor, reading nothing from the
 * scope.
 */
package com.solsaria.features.agent.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentInfoBus__Factory implements Factory<AgentInfoBus> {
  @Override
  public AgentInfoBus createInstance(Scope scope) {
    AgentInfoBus agentInfoBus = new AgentInfoBus();

    return agentInfoBus;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False, and every other flag is false while the caller's scope stays the target, so Toothpick
    // does not keep the result and each request creates a new instance.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
