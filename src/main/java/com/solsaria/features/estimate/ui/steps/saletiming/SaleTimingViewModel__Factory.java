/*
 * Builds a SaleTimingViewModel for Toothpick by pulling a scheduler provider and a valuation
 * interactor from the scope and passing them to its constructor. The flags below all return false,
 * so each request yields a new view model in the caller's scope.
 */
package com.solsaria.features.estimate.ui.steps.saletiming;

public final class SaleTimingViewModel__Factory implements toothpick.Factory<com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingViewModel> {
  @Override
  public com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingViewModel createInstance(
      toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // Both dependencies are resolved one after another from the same scope; if either cannot be
    // supplied, getInstance fails before the constructor runs.
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.estimate.domain.ValuationInteractor valuationInteractor = scope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class);
    return new com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingViewModel(schedulerProvider, valuationInteractor);
  }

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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
