/*
 * Builds the dashboard web container view model, the widest constructor in this set, by resolving
 * twenty dependencies from one Toothpick scope. These include routing, resources, locale and
 * regional settings, profile and token auth holders, bottom-nav state, notifications, global
 * state, and the scope object itself. The factory adds no caching or scoping: getTargetScope
 * returns its input and all annotation flags are false. Every createInstance call therefore
 * constructs a new view model against the caller's bindings.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer;

import toothpick.Factory;
import toothpick.Scope;

public final class DashboardWebContainerViewModel__Factory implements Factory<com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerViewModel createInstance(Scope scope) {
    // Identity return, so the lookups and the injected Scope are both the caller's scope.
    scope = getTargetScope(scope);
    // All twenty lookups run in constructor-parameter order, and the order is what matches each
    // value to its parameter. Two arguments of the same type swapped here would still compile but
    // would be wired wrongly. The toothpick.Scope entry resolves to the current scope itself. If
    // any lookup fails, getInstance throws and none of the remaining dependencies are requested.
    return new com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerViewModel((com.valsarex.system.navigation.FlowRouter)scope.getInstance(com.valsarex.system.navigation.FlowRouter.class)
       	, (com.solsaria.system.ResourceManager)scope.getInstance(com.solsaria.system.ResourceManager.class)
       	, (schedulers.SchedulerProvider)scope.getInstance(schedulers.SchedulerProvider.class)
       	, (com.solsaria.features.localization.LocaleSettingsHolder)scope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class)
       	, (com.solsaria.model.interactor.auth.ProfileAuthHolder)scope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class)
       	, (toothpick.Scope)scope.getInstance(toothpick.Scope.class)
       	, (app.config.AppConfig)scope.getInstance(app.config.AppConfig.class)
       	, (com.solsaria.features.regionalsettings.RegionalSettingsHolder)scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class)
       	, (com.solsaria.features.bottomnav.domain.BottomNavInteractor)scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class)
       	, (com.solsaria.features.bottomnav.data.BottomNavStatePrefs)scope.getInstance(com.solsaria.features.bottomnav.data.BottomNavStatePrefs.class)
       	, (com.solsaria.utilities.eventdispatcher.EventDispatcher)scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class)
       	, (com.solsaria.model.interactor.env.EnvInteractor)scope.getInstance(com.solsaria.model.interactor.env.EnvInteractor.class)
       	, (com.solsaria.notifications.domain.NotificationsInteractor)scope.getInstance(com.solsaria.notifications.domain.NotificationsInteractor.class)
       	, (com.solsaria.model.common.GlobalStateController)scope.getInstance(com.solsaria.model.common.GlobalStateController.class)
       	, (com.solsaria.system.ContextHolder)scope.getInstance(com.solsaria.system.ContextHolder.class)
       	, (com.solsaria.model.interactor.auth.TokenMonitorService)scope.getInstance(com.solsaria.model.interactor.auth.TokenMonitorService.class)
       	, (com.solsaria.authorization.AuthModeManager)scope.getInstance(com.solsaria.authorization.AuthModeManager.class)
       	, (com.solsaria.features.datatracking.data.GTMTrackingRepo)scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class)
       	, (com.solsaria.model.interactor.auth.B2BAuthInteractor)scope.getInstance(com.solsaria.model.interactor.auth.B2BAuthInteractor.class)
       	, (com.solsaria.model.interactor.auth.AuthInteractor)scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class)
       	);
  }

  /**
   * The false flags mark the class as unscoped and non-releasable, so a new instance comes from
   * each request.
   */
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
