/*
 * Supplies a PriceGuessViewModel to Toothpick by reading a SchedulerProvider and a
 * ValuationInteractor from the requesting scope and handing them to the constructor in that order.
 * Every annotation check ends in false, either directly or via its provides-variant, so each
 * lookup constructs a fresh, unscoped instance.
 */
package com.solsaria.features.estimate.ui.steps.priceguess;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class PriceGuessViewModel__Factory implements Factory<PriceGuessViewModel> {
 @Override
  public PriceGuessViewModel createInstance(Scope scope) {
    // The target scope equals the argument, so no other scope is consulted.
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    return new PriceGuessViewModel(scheduler, interactor);
  }
 @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
 @Override
  public boolean hasReleasableAnnotation() {
    return hasProvidesReleasableAnnotation();
  }
 @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
 @Override
  public boolean hasSingletonAnnotation() {
    return hasProvidesSingletonAnnotation();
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
