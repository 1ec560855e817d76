/*
 * Builds an EstimateViewModel from seven objects resolved in a Toothpick scope: schedulers, a flow
 * router, the valuation and user-profile interactors, a navigator holder, an event dispatcher and
 * a Scope. The view model therefore depends on the valuation chain built by the other factories in
 * this package. All annotation flags are false, so no caching or scope binding applies.
 */
package com.solsaria.features.estimate.ui;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import com.github.terrakok.cicerone.NavigatorHolder;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class EstimateViewModel__Factory implements Factory<EstimateViewModel> {
  @Override
  public EstimateViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SchedulerProvider appSchedulers = scope.getInstance(SchedulerProvider.class);
    // The router is resolved by its FlowRouter type and handed to the constructor as the main
    // router.
    FlowRouter mainRouter = scope.getInstance(FlowRouter.class);
    ValuationInteractor valuationInteractor = scope.getInstance(ValuationInteractor.class);
    UserProfileInteractor userProfileInteractor = scope.getInstance(UserProfileInteractor.class);
    NavigatorHolder navigatorHolder = scope.getInstance(NavigatorHolder.class);
    EventDispatcher eventDispatcher = scope.getInstance(EventDispatcher.class);
    // Scope is requested like any other dependency; the object returned comes from the scope's
    // binding for Scope and is not taken from the createInstance argument directly.
    Scope scope2 = scope.getInstance(Scope.class);
    return new EstimateViewModel(appSchedulers, mainRouter, valuationInteractor, userProfileInteractor, navigatorHolder, eventDispatcher, scope2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false from this and the following flags means each request builds a new view model.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
