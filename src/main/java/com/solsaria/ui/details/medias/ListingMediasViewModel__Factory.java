/*
 * Builds a ListingMediasViewModel through its constructor. The details interactor, scheduler
 * provider, flow router and a Scope are each fetched from the target scope, then passed in that
 * order. The scope is used unchanged, and every annotation flag is false, so each call yields a
 * new, unscoped view model.
 */
package com.solsaria.ui.details.medias;

import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;
import schedulers.SchedulerProvider;

@SuppressWarnings("ALL")
public final class ListingMediasViewModel__Factory implements Factory<ListingMediasViewModel> {

  @Override
  public ListingMediasViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below goes to the caller's scope and
    // not to a parent.
    scope = getTargetScope(scope);
    DetailsInteractor maybeDetailsInteractor = scope.getInstance(DetailsInteractor.class);
    SchedulerProvider maybeSchedulerProvider = scope.getInstance(SchedulerProvider.class);
    FlowRouter maybeFlowRouter = scope.getInstance(FlowRouter.class);
    // The scope is also asked for a Scope binding, and the view model receives whatever is bound
    // under that type.
    Scope maybeScope = scope.getInstance(Scope.class);
    // The argument order must match the ListingMediasViewModel constructor's parameter order.
    return new ListingMediasViewModel(maybeDetailsInteractor,maybeSchedulerProvider,maybeFlowRouter,maybeScope);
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
