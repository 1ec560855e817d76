/*
 * Builds SkillsFragment instances for Toothpick: createInstance runs the no-argument constructor,
 * then SkillsFragment__MemberInjector fills its field from the same scope.
 */
package com.solsaria.features.agent.ui.skills;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SkillsFragment__Factory implements Factory<SkillsFragment> {

  /**
   * One injector serves every fragment this factory creates; the injector class shown holds no
   * state.
   */
  private MemberInjector<SkillsFragment> memberInjector = new SkillsFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With all flags false, nothing is cached and each request gives a new fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public SkillsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SkillsFragment skillsFragment = new SkillsFragment();
    // The localizer field is unset until this call returns.
    memberInjector.inject(skillsFragment, targetScope);
    return skillsFragment;
  }
}
