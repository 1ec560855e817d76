/*
 * Produces an AgentListFragment in two steps. It first calls the no-argument constructor, then
 * fills the fragment's injected fields through AgentListFragment__MemberInjector using the target
 * scope.
 */
package com.solsaria.features.agentsperlocation.ui.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentListFragment__Factory implements Factory<AgentListFragment> {
  /**
   * A single injector instance is created with the factory and reused for every fragment it
   * builds.
   */
  private MemberInjector<AgentListFragment> memberInjector = new AgentListFragment__MemberInjector();

  @Override public AgentListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgentListFragment agentListFragment = new AgentListFragment();
    // Fields are set only after the constructor returns, so code in the constructor still sees
    // them as null.
    memberInjector.inject(agentListFragment, targetScope);
    return agentListFragment;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
