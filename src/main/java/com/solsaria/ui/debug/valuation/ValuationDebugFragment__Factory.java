/*
 * Creates a ValuationDebugFragment for Toothpick. createInstance uses the no-argument constructor
 * and then lets ValuationDebugFragment__MemberInjector fill its fields from the resolved scope.
 */
package com.solsaria.ui.debug.valuation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationDebugFragment__Factory implements Factory<ValuationDebugFragment> {
  private MemberInjector<ValuationDebugFragment> memberInjector = new ValuationDebugFragment__MemberInjector();

  @Override public ValuationDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ValuationDebugFragment valuationDebugFragment = new ValuationDebugFragment();
    // The fragment's constructor runs before this, so it cannot rely on the injected debug field.
    memberInjector.inject(valuationDebugFragment, targetScope);
    return valuationDebugFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag is false, so Toothpick builds a new fragment each time instead of
   * caching one.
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
