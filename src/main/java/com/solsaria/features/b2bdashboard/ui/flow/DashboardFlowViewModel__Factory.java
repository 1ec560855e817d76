/*
 * Wires up the dashboard flow view model by taking eleven collaborators from a Toothpick scope,
 * among them a router, two plugins, auth and profile interactors, and the scope itself. Nothing is
 * tied to a particular scope: getTargetScope passes its argument through and all annotation flags
 * are false. Each call to createInstance yields a new view model built from the caller's scope.
 */
package com.solsaria.features.b2bdashboard.ui.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class DashboardFlowViewModel__Factory implements Factory<com.solsaria.features.b2bdashboard.ui.flow.DashboardFlowViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.b2bdashboard.ui.flow.DashboardFlowViewModel createInstance(Scope scope) {
    // The scope is returned as is, so the Scope handed to the view model below is the one that
    // called this method.
    scope = getTargetScope(scope);
    // Arguments follow the constructor's parameter order. The toothpick.Scope lookup returns the
    // current scope, which Toothpick binds to itself, so the view model can open or query child
    // scopes later. A missing binding for any other type makes getInstance throw.
    return new com.solsaria.features.b2bdashboard.ui.flow.DashboardFlowViewModel((com.valsarex.system.navigation.FlowRouter)scope.getInstance(com.valsarex.system.navigation.FlowRouter.class)
       	, (com.solsaria.ui.search.plugins.ChangeSessionPlugin)scope.getInstance(com.solsaria.ui.search.plugins.ChangeSessionPlugin.class)
       	, (com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin)scope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class)
       	, (com.solsaria.model.interactor.auth.AuthInteractor)scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class)
       	, (com.solsaria.model.interactor.users.UserProfileInteractor)scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class)
       	, (toothpick.Scope)scope.getInstance(toothpick.Scope.class)
       	, (schedulers.SchedulerProvider)scope.getInstance(schedulers.SchedulerProvider.class)
       	, (com.solsaria.features.bottomnav.domain.BottomNavInteractor)scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class)
       	, (com.solsaria.model.interactor.env.EnvInteractor)scope.getInstance(com.solsaria.model.interactor.env.EnvInteractor.class)
       	, (com.solsaria.utilities.eventdispatcher.EventDispatcher)scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class)
       	, (com.solsaria.authorization.AuthModeManager)scope.getInstance(com.solsaria.authorization.AuthModeManager.class)
       	);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
