/*
 * Builds a YearViewModel from the scheduler provider and valuation interactor held in the given
 * Toothpick scope. Every annotation flag is false, so each call creates a fresh object.
 */
package com.solsaria.features.estimate.ui.steps.year;

public final class YearViewModel__Factory implements toothpick.Factory<com.solsaria.features.estimate.ui.steps.year.YearViewModel> {
  @Override
  public com.solsaria.features.estimate.ui.steps.year.YearViewModel createInstance(
      toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // Both lookups use one scope, so a dependency bound once in that scope is the same object for
    // every view model built from it.
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.estimate.domain.ValuationInteractor valuationInteractor = scope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class);
    return new com.solsaria.features.estimate.ui.steps.year.YearViewModel(schedulerProvider, valuationInteractor);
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
