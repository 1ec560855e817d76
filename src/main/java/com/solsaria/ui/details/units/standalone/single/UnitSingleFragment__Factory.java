/*
 * Builds UnitSingleFragment instances. createInstance constructs the fragment with its no-argument
 * constructor, then lets UnitSingleFragment__MemberInjector set its fields from the scope.
 */
package com.solsaria.ui.details.units.standalone.single;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnitSingleFragment__Factory implements Factory<com.solsaria.ui.details.units.standalone.single.UnitSingleFragment> {
  /**
   * Created once per factory and shared by every createInstance call.
   */
  private MemberInjector<UnitSingleFragment> memberInjector = new UnitSingleFragment__MemberInjector();

  @Override public UnitSingleFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.ui.details.units.standalone.single.UnitSingleFragment unitSingleFragment = new com.solsaria.ui.details.units.standalone.single.UnitSingleFragment();
    memberInjector.inject(unitSingleFragment, scope);
    return unitSingleFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, telling Toothpick the fragment has no scope, singleton
   * or releasable annotation to honor.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
