/*
 * Builds a PropertyTypeViewModel whenever Toothpick requests one, fetching a SchedulerProvider and
 * a ValuationInteractor from the given scope and passing them to the constructor in that order.
 * Because hasScopeAnnotation, hasSingletonAnnotation and hasReleasableAnnotation all come out
 * false, no instance is cached and each call returns a new object.
 */
package com.solsaria.features.estimate.ui.steps.propertytype;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class PropertyTypeViewModel__Factory implements Factory<PropertyTypeViewModel> {
 @Override
  public PropertyTypeViewModel createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    // Parameter order follows the constructor: scheduler, then interactor.
    return new PropertyTypeViewModel(scheduler, interactor);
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
