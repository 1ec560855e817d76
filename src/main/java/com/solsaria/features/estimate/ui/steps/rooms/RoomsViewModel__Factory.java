/*
 * Creates a new RoomsViewModel for each Toothpick request, looking up a SchedulerProvider and a
 * ValuationInteractor in the requesting scope and passing both to the constructor. The singleton
 * and releasable checks delegate to provides-variants that return false, and hasScopeAnnotation is
 * false too, so instances are neither shared nor scoped.
 */
package com.solsaria.features.estimate.ui.steps.rooms;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class RoomsViewModel__Factory implements Factory<RoomsViewModel> {


 @Override
  public RoomsViewModel createInstance(Scope scope) {
    // The returned scope is the one passed in, so dependencies resolve from the caller.
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    return new RoomsViewModel(scheduler, interactor);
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
