/*
 * Builds AgentFragment for Toothpick in two steps: first the no-argument constructor, then field
 * injection from the same scope through the member injector this factory creates in its
 * constructor.
 */
package com.solsaria.features.agent.ui.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentFragment__Factory implements Factory<AgentFragment> {
  /**
   * Assigned once in the constructor and reused for every fragment built here.
   */
  private MemberInjector<AgentFragment> memberInjector;

  @SuppressWarnings("unchecked")
  @Override
  public AgentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgentFragment agentFragment = new AgentFragment();
    // Fields are filled only after the constructor returns, so they are still null while the
    // constructor runs.
    memberInjector.inject(agentFragment, targetScope);
    return agentFragment;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  public AgentFragment__Factory() {
    super();
    memberInjector = new AgentFragment__MemberInjector();
  }

}
