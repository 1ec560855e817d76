/*
 * Builds DebugMainFragment objects by calling the no-argument constructor and then running
 * DebugMainFragment__MemberInjector against the target scope, which is the caller's scope. Every
 * annotation flag is false, so the factory adds no singleton, releasable or scope binding.
 */
package com.solsaria.ui.debug.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugMainFragment__Factory implements Factory<com.solsaria.ui.debug.main.DebugMainFragment> {
  /**
   * The injector is created once per factory and reused by every createInstance call.
   */
  private MemberInjector<com.solsaria.ui.debug.main.DebugMainFragment> memberInjector = new com.solsaria.ui.debug.main.DebugMainFragment__MemberInjector();

  @Override public com.solsaria.ui.debug.main.DebugMainFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    com.solsaria.ui.debug.main.DebugMainFragment target = new com.solsaria.ui.debug.main.DebugMainFragment();
    memberInjector.inject(target, toScope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
