/*
 * Builds a ConditionViewModel for Toothpick by fetching a SchedulerProvider and a
 * ValuationInteractor from the requesting scope and passing them, in that order, to its
 * constructor. Since hasScopeAnnotation, hasSingletonAnnotation and hasReleasableAnnotation all
 * resolve to false, Toothpick makes a fresh instance on every lookup.
 */
package com.solsaria.features.estimate.ui.steps.condition;

import com.solsaria.features.estimate.domain.ValuationInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ConditionViewModel__Factory implements Factory<ConditionViewModel> {
 @Override
  public ConditionViewModel createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    SchedulerProvider scheduler = toScope.getInstance(SchedulerProvider.class);
    ValuationInteractor interactor = toScope.getInstance(ValuationInteractor.class);
    // Argument order must match the ConditionViewModel constructor: scheduler first, interactor
    // second.
    return new ConditionViewModel(scheduler, interactor);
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
