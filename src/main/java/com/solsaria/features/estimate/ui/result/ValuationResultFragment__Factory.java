/*
 * Instantiates ValuationResultFragment with its no-argument constructor, then runs the matching
 * member injector against the target scope to set its localizer, regional-settings and translator
 * fields. Every flag reports false, so the incoming scope is used as is and nothing is cached.
 */
package com.solsaria.features.estimate.ui.result;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationResultFragment__Factory implements Factory<ValuationResultFragment> {

  private MemberInjector<ValuationResultFragment> memberInjector = new ValuationResultFragment__MemberInjector();

  @Override
  public ValuationResultFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ValuationResultFragment valuationResultFragment = new ValuationResultFragment();
    // Injection must come after construction and before the fragment is returned, since skipping
    // it would leave those fields unset.
    memberInjector.inject(valuationResultFragment, targetScope);
    return valuationResultFragment;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
