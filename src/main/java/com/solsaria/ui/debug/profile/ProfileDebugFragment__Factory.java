/*
 * Builds a ProfileDebugFragment for Toothpick. createInstance calls the no-argument constructor
 * and then has ProfileDebugFragment__MemberInjector fill its fields from the resolved scope.
 */
package com.solsaria.ui.debug.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDebugFragment__Factory implements Factory<ProfileDebugFragment> {
  private MemberInjector<ProfileDebugFragment> memberInjector = new ProfileDebugFragment__MemberInjector();

  @Override public ProfileDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileDebugFragment profileDebugFragment = new ProfileDebugFragment();
    // Injection runs only after construction, so the fragment's constructor cannot see the
    // injected debug field.
    memberInjector.inject(profileDebugFragment, targetScope);
    return profileDebugFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation query here answers false, so Toothpick holds no scoped or singleton instance
   * and each request builds a fresh fragment.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
