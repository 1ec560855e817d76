/*
 * Creates a UnitDisplayViewModel for Toothpick by resolving its four constructor arguments from
 * the scope and passing them in constructor order. No member injection follows, so every
 * dependency arrives through the constructor.
 */
package com.solsaria.ui.details.units.standalone;

import schedulers.SchedulerProvider;

import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class UnitDisplayViewModel__Factory implements Factory<com.solsaria.ui.details.units.standalone.UnitDisplayViewModel> {
  @Override public UnitDisplayViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The listing id is a PrimitiveWrapper looked up under the qualifier name
    // com.solsaria.toothpick.ListingId, so the lookup depends on a binding with that exact name;
    // renaming the qualifier on either side breaks it.
    PrimitiveWrapper paramListingId = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
    com.solsaria.model.interactor.details.DetailsInteractor detailsInteractor = scope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.ui.details.units.standalone.UnitDisplayViewModel unitDisplayViewModel = new com.solsaria.ui.details.units.standalone.UnitDisplayViewModel(paramListingId, detailsInteractor, schedulerProvider, router);
    return unitDisplayViewModel;
  }

  /**
   * Returns the scope unchanged, so dependencies resolve from whichever scope asked for the view
   * model.
   */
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
