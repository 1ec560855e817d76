/*
 * Builds UnitDisplayFragment instances for Toothpick. createInstance calls the no-argument
 * constructor, then hands the new object and the scope to UnitDisplayFragment__MemberInjector,
 * which fills its fields.
 */
package com.solsaria.ui.details.units.standalone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UnitDisplayFragment__Factory implements Factory<com.solsaria.ui.details.units.standalone.UnitDisplayFragment> {
  /**
   * One injector is created with the factory and reused for every fragment this factory builds.
   */
  private MemberInjector<UnitDisplayFragment> memberInjector = new UnitDisplayFragment__MemberInjector();

  @Override public UnitDisplayFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.ui.details.units.standalone.UnitDisplayFragment unitDisplayFragment = new com.solsaria.ui.details.units.standalone.UnitDisplayFragment();
    // Injection runs after construction, so the fragment's constructor cannot rely on the injected
    // fields.
    memberInjector.inject(unitDisplayFragment, scope);
    return unitDisplayFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
