/*
 * Creates an EstimateBaseFragment with its no-argument constructor and then fills its injectable
 * fields through a member injector using the same scope. Fragment fields are therefore unset
 * between construction and the inject call. The annotation flags are all false, so each request
 * yields a new fragment.
 */
package com.solsaria.features.estimate.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EstimateBaseFragment__Factory implements Factory<EstimateBaseFragment> {
  /**
   * The injector is created once per factory instance and reused for every fragment this factory
   * builds.
   */
  private MemberInjector<EstimateBaseFragment> memberInjector = new EstimateBaseFragment__MemberInjector();

  @Override
  public EstimateBaseFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    EstimateBaseFragment estimateBaseFragment = new EstimateBaseFragment();
    // Injection must follow construction; returning before this call would hand back a fragment
    // whose injected fields are still null.
    memberInjector.inject(estimateBaseFragment, scope);
    return estimateBaseFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
