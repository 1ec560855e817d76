/*
 * Builds a ProfileFlowPresenter for Toothpick from the flow router, session state, auth interactor
 * and scheduler provider bound in the requesting scope. Each call constructs a new presenter.
 * Every annotation flag returns false, so the container neither caches nor releases it.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.SessionState;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ProfileFlowPresenter__Factory implements Factory<ProfileFlowPresenter> {
  @Override
  public ProfileFlowPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all four lookups search the caller's scope
    // and its parents.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    SessionState sessionState = targetScope.getInstance(SessionState.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    // The constructor receives the values in its declared order: router, session, auth,
    // schedulers.
    return new ProfileFlowPresenter(flowRouter, sessionState, authInteractor, schedulerProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    // No scope annotation, so the presenter is not bound to a specific scope.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
