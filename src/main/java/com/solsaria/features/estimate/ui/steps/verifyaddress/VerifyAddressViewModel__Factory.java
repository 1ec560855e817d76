/*
 * Creates VerifyAddressViewModel objects on request from a Toothpick scope, wiring in the
 * scheduler provider and valuation interactor it finds there; no caching or scope redirection
 * takes place.
 */
package com.solsaria.features.estimate.ui.steps.verifyaddress;

public final class VerifyAddressViewModel__Factory implements toothpick.Factory<com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressViewModel> {
  @Override
  public com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressViewModel createInstance(
      toothpick.Scope scope) {
    // getTargetScope runs first so the dependency lookups below use the scope this factory
    // targets, which here is the one passed in.
    scope = getTargetScope(scope);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.estimate.domain.ValuationInteractor valuationInteractor = scope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class);
    // The arguments must follow the constructor's parameter order.
    return new com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressViewModel(schedulerProvider, valuationInteractor);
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
