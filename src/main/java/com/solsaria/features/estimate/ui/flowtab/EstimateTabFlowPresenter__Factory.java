/*
 * Supplies EstimateTabFlowPresenter instances whose only dependency, a FlowRouter, comes from the
 * scope passed in. All annotation flags are false, so nothing is cached and no particular scope is
 * required.
 */
package com.solsaria.features.estimate.ui.flowtab;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class EstimateTabFlowPresenter__Factory implements Factory<EstimateTabFlowPresenter> {

  @Override
  public EstimateTabFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router comes from whichever scope resolves it first, this one or an ancestor, so
    // presenters built in different scopes may receive different routers.
    return new EstimateTabFlowPresenter(targetScope.getInstance(FlowRouter.class));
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
