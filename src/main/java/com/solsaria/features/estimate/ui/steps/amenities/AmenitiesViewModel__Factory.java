/*
 * Gives Toothpick a new AmenitiesViewModel on each request, taking a SchedulerProvider and a
 * ValuationInteractor from the requesting scope and passing them to the constructor in that order.
 * The singleton and releasable checks defer to their provides-variants, which return false, so
 * nothing is cached or tied to one scope.
 */
package com.solsaria.features.estimate.ui.steps.amenities;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AmenitiesViewModel__Factory implements Factory<AmenitiesViewModel> {
 @Override
  public AmenitiesViewModel createInstance(Scope scope) {
    // The target scope is the scope passed in, so both dependencies resolve there.
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    return new AmenitiesViewModel(scheduler, interactor);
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
