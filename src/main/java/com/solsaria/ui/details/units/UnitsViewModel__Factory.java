/*
 * Builds a UnitsViewModel by constructor injection. It fetches a named PrimitiveWrapper, the
 * details interactor, scheduler provider, flow router and a Scope from the requested scope, which
 * is used unchanged. All annotation flags are false, so each request produces a new view model.
 */
package com.solsaria.ui.details.units;

import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;
import schedulers.SchedulerProvider;

@SuppressWarnings("ALL")
public final class UnitsViewModel__Factory implements Factory<UnitsViewModel> {

  @Override
  public UnitsViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The PrimitiveWrapper is resolved by type and by the given name string, so only a binding
    // registered under that exact name matches.
    PrimitiveWrapper maybePrimitiveWrapper = scope.getInstance(PrimitiveWrapper.class,"com.solsaria.toothpick.ListingId");
    DetailsInteractor maybeDetailsInteractor = scope.getInstance(DetailsInteractor.class);
    SchedulerProvider maybeSchedulerProvider = scope.getInstance(SchedulerProvider.class);
    FlowRouter maybeFlowRouter = scope.getInstance(FlowRouter.class);
    // The view model also receives the Scope instance bound in this scope.
    Scope maybeScope = scope.getInstance(Scope.class);
    // The five arguments are passed positionally and must match the UnitsViewModel constructor's
    // parameter order.
    return new UnitsViewModel(maybePrimitiveWrapper,maybeDetailsInteractor,maybeSchedulerProvider,maybeFlowRouter,maybeScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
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
}
