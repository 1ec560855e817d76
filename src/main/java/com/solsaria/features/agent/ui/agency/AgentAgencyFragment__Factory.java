/*
 * Builds AgentAgencyFragment for Toothpick in two steps: first the no-argument constructor, then
 * field injection from the same scope through the member injector created when this factory is
 * constructed.
 */
package com.solsaria.features.agent.ui.agency;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentAgencyFragment__Factory implements Factory<AgentAgencyFragment> {
  /**
   * Assigned once in the constructor and shared by every fragment this factory builds.
   */
  private MemberInjector<AgentAgencyFragment> memberInjector;

  @SuppressWarnings("unchecked")
  @Override
  public AgentAgencyFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgentAgencyFragment agentAgencyFragment = new AgentAgencyFragment();
    // Runs only after construction, so the fragment's constructor cannot rely on the injected
    // field yet.
    memberInjector.inject(agentAgencyFragment, targetScope);
    return agentAgencyFragment;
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

  public AgentAgencyFragment__Factory() {
    super();
    memberInjector = new AgentAgencyFragment__MemberInjector();
  }

}
