/*
 * Builds AgentFragment objects for Toothpick by calling the no-argument constructor and then
 * handing the new fragment to its member injector, which fills the regional settings holder. The
 * injector instance is held in a field created with the factory and shared by all later calls.
 */
package com.solsaria.features.projects.agent;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentFragment__Factory implements Factory<com.solsaria.features.projects.agent.AgentFragment> {
  private MemberInjector<com.solsaria.features.projects.agent.AgentFragment> memberInjector = new com.solsaria.features.projects.agent.AgentFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.projects.agent.AgentFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.features.projects.agent.AgentFragment target = new com.solsaria.features.projects.agent.AgentFragment();
    // This must run before the return so the fragment never leaves this method with its injected
    // field unset.
    memberInjector.inject(target, scope);
    return target;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
