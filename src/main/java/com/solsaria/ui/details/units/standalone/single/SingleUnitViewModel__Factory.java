/*
 * Creates a SingleUnitViewModel for Toothpick from four scope lookups passed straight to its
 * constructor. The dependency list is the same as for UnitDisplayViewModel: listing id, details
 * interactor, scheduler provider and router.
 */
package com.solsaria.ui.details.units.standalone.single;

import schedulers.SchedulerProvider;

import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SingleUnitViewModel__Factory implements Factory<com.solsaria.ui.details.units.standalone.single.SingleUnitViewModel> {
  @Override public SingleUnitViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This is a named lookup: the listing id comes from the PrimitiveWrapper bound as
    // com.solsaria.toothpick.ListingId, not from an unnamed PrimitiveWrapper binding.
    PrimitiveWrapper paramListingId = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
    com.solsaria.model.interactor.details.DetailsInteractor detailsInteractor = scope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    // Arguments are passed in the order the constructor declares them, and each call builds a
    // fresh view model.
    com.solsaria.ui.details.units.standalone.single.SingleUnitViewModel singleUnitViewModel = new com.solsaria.ui.details.units.standalone.single.SingleUnitViewModel(paramListingId, detailsInteractor, schedulerProvider, router);
    return singleUnitViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
