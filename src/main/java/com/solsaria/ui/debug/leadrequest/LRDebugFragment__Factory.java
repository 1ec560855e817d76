/*
 * Builds LRDebugFragment objects for a Toothpick scope. createInstance resolves the target scope,
 * calls the no-argument constructor, and then passes the new object to
 * LRDebugFragment__MemberInjector to fill its fields. Every annotation query returns false, so
 * this factory declares no singleton, releasable or scope binding.
 */
package com.solsaria.ui.debug.leadrequest;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LRDebugFragment__Factory implements Factory<com.solsaria.ui.debug.leadrequest.LRDebugFragment> {
  private MemberInjector<com.solsaria.ui.debug.leadrequest.LRDebugFragment> memberInjector = new com.solsaria.ui.debug.leadrequest.LRDebugFragment__MemberInjector();

  @Override public com.solsaria.ui.debug.leadrequest.LRDebugFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    com.solsaria.ui.debug.leadrequest.LRDebugFragment target = new com.solsaria.ui.debug.leadrequest.LRDebugFragment();
    memberInjector.inject(target, toScope);
    return target;
  }

  /**
   * Returns the scope it is given, so injection draws from the scope that asked for the instance.
   */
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
