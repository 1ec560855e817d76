/*
 * Creates a new AreasViewModel whenever Toothpick asks, reading a SchedulerProvider and then a
 * ValuationInteractor from the given scope and feeding both to the constructor. All annotation
 * checks end in false, either directly or through the provides-variants, so each request yields a
 * separate, unscoped instance.
 */
package com.solsaria.features.estimate.ui.steps.areas;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AreasViewModel__Factory implements Factory<AreasViewModel> {
 @Override
  public AreasViewModel createInstance(Scope scope) {
    // Because getTargetScope returns its argument, lookups use the caller's scope unchanged.
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    return new AreasViewModel(scheduler, interactor);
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
