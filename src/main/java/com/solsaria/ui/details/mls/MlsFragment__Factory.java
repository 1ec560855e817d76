/*
 * Creates MlsFragment instances: the fragment is constructed with no arguments, then
 * MlsFragment__MemberInjector sets its fields from the scope it was requested in. Every annotation
 * flag returns false, so the fragment is built as an unscoped, non-singleton object.
 */
package com.solsaria.ui.details.mls;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MlsFragment__Factory implements Factory<MlsFragment> {
  private MemberInjector<MlsFragment> memberInjector = new MlsFragment__MemberInjector();

  @Override
  public MlsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    MlsFragment mlsFragment = new MlsFragment();
    // Injection happens after construction, so the constructor cannot use the translator field.
    memberInjector.inject(mlsFragment, scope);
    return mlsFragment;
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
