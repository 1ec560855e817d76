/*
 * Supplies SubPropertyTypeViewModel instances to Toothpick: createInstance resolves the scope,
 * fetches the scheduler provider and valuation interactor, and hands both to the constructor in
 * that order.
 */
package com.solsaria.features.estimate.ui.steps.subpropertytype;

public final class SubPropertyTypeViewModel__Factory implements toothpick.Factory<com.solsaria.features.estimate.ui.steps.subpropertytype.SubPropertyTypeViewModel> {
  @Override
  public com.solsaria.features.estimate.ui.steps.subpropertytype.SubPropertyTypeViewModel createInstance(
      toothpick.Scope scope) {
    scope = getTargetScope(scope);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.estimate.domain.ValuationInteractor valuationInteractor = scope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class);
    return new com.solsaria.features.estimate.ui.steps.subpropertytype.SubPropertyTypeViewModel(schedulerProvider, valuationInteractor);
  }

  /**
   * Returning the scope unchanged keeps the view model in whichever scope asked for it, which
   * matches hasScopeAnnotation returning false.
   */
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * With no singleton flag set, Toothpick calls createInstance again on every injection instead of
   * caching the result.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
