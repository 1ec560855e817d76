/*
 * Constructs a DisplayDebugFragment with no arguments and then lets
 * DisplayDebugFragment__MemberInjector set its debug field from the scope Toothpick supplies.
 * Every annotation flag returns false.
 */
package com.solsaria.ui.debug.display;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DisplayDebugFragment__Factory implements Factory<DisplayDebugFragment> {
  /**
   * Kept as a field so one injector serves all fragments this factory creates.
   */
  private MemberInjector<DisplayDebugFragment> memberInjector = new DisplayDebugFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public DisplayDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DisplayDebugFragment displayDebugFragment = new DisplayDebugFragment();
    // Runs after construction; skipping it would return a fragment whose debug field is still
    // unset.
    memberInjector.inject(displayDebugFragment, targetScope);
    return displayDebugFragment;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
