/*
 * Creates UnitsFragment instances. The fragment is built with its no-argument constructor, then
 * UnitsFragment__MemberInjector fills its fields from the same scope. Every annotation flag
 * returns false, so the fragment is unscoped and not a singleton.
 */
package com.solsaria.ui.details.units;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class UnitsFragment__Factory implements Factory<UnitsFragment> {
  private MemberInjector<UnitsFragment> memberInjector = new UnitsFragment__MemberInjector();

  @Override
  public UnitsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    UnitsFragment unitsFragment = new UnitsFragment();
    // Fields are injected after the constructor runs, so the constructor cannot use them.
    memberInjector.inject(unitsFragment, scope);
    return unitsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
}
