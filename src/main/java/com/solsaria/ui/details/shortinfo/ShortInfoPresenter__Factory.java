/*
 * Builds a ShortInfoPresenter by constructor injection. It fetches five dependencies from the
 * requested scope: a named PrimitiveWrapper, the details interactor, scheduler provider, flow
 * router and tracking repository. They are passed in that order. The scope is used unchanged, and
 * every annotation flag is false, so each request gets a new presenter.
 */
package com.solsaria.ui.details.shortinfo;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;
import schedulers.SchedulerProvider;

@SuppressWarnings("ALL")
public final class ShortInfoPresenter__Factory implements Factory<ShortInfoPresenter> {

  @Override
  public ShortInfoPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The PrimitiveWrapper is looked up by type plus the name string, so a PrimitiveWrapper bound
    // without that exact name does not match. The scope must hold this named binding before the
    // presenter is requested.
    PrimitiveWrapper maybePrimitiveWrapper = scope.getInstance(PrimitiveWrapper.class,"com.solsaria.toothpick.ListingId");
    DetailsInteractor maybeDetailsInteractor = scope.getInstance(DetailsInteractor.class);
    SchedulerProvider maybeSchedulerProvider = scope.getInstance(SchedulerProvider.class);
    FlowRouter maybeFlowRouter = scope.getInstance(FlowRouter.class);
    // The tracking repository is resolved last, after the navigation router, in constructor order.
    GTMTrackingRepo maybeGTMTrackingRepo = scope.getInstance(GTMTrackingRepo.class);
    // The five arguments are positional and must follow ShortInfoPresenter's constructor parameter
    // order.
    return new ShortInfoPresenter(maybePrimitiveWrapper,maybeDetailsInteractor,maybeSchedulerProvider,maybeFlowRouter,maybeGTMTrackingRepo);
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
