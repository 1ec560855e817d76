/*
 * Builds AboutAgentFragment for Toothpick in two steps: first the no-argument constructor, then
 * field injection from the same scope through the member injector this factory creates in its
 * constructor.
 */
package com.solsaria.features.agent.ui.about;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutAgentFragment__Factory implements Factory<AboutAgentFragment> {
  /**
   * Assigned once in the constructor and reused for every fragment this factory builds.
   */
  private MemberInjector<AboutAgentFragment> memberInjector;

  @SuppressWarnings("unchecked")
  @Override
  public AboutAgentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AboutAgentFragment aboutAgentFragment = new AboutAgentFragment();
    // Fields are filled only after the constructor returns, so they are still null while the
    // fragment's constructor runs.
    memberInjector.inject(aboutAgentFragment, targetScope);
    return aboutAgentFragment;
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

  public AboutAgentFragment__Factory() {
    super();
    memberInjector = new AboutAgentFragment__MemberInjector();
  }

}
