/*
 * Produces ContinueValuationViewModel objects by pulling a FlowRouter, a ValuationInteractor, an
 * EventDispatcher and a Scope out of the scope handed to createInstance. Because getTargetScope
 * returns its argument and every annotation check is false, resolution happens in the caller's
 * scope and a new view model is built on each call.
 */
package com.solsaria.features.estimate.ui.incomplete;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ContinueValuationViewModel__Factory implements Factory<ContinueValuationViewModel> {

  @Override
  public ContinueValuationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // None of the lookups is guarded, so a lookup that throws propagates out of createInstance and
    // no view model is returned.
    return new ContinueValuationViewModel(targetScope.getInstance(FlowRouter.class), targetScope.getInstance(ValuationInteractor.class), targetScope.getInstance(EventDispatcher.class), targetScope.getInstance(Scope.class));
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
