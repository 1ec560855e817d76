/*
 * Creates the save-search dialog view model by fetching its eleven constructor dependencies from
 * the given Toothpick scope and calling the constructor with them. The factory adds no scoping of
 * its own: getTargetScope returns its argument and every annotation flag is false. A fresh view
 * model therefore comes from each createInstance call, built from whatever bindings the calling
 * scope and its parents hold.
 */
package com.solsaria.features.auth.ui.submitmailandsavesearch;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveSearchDialogViewModel__Factory implements Factory<com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchDialogViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchDialogViewModel createInstance(Scope scope) {
    // Because getTargetScope is the identity, the instance is resolved in exactly the scope that
    // was passed in.
    scope = getTargetScope(scope);
    // The eleven getInstance calls must stay in the same order as the constructor's parameters.
    // Any type the scope cannot supply makes getInstance throw before the constructor runs.
    return new com.solsaria.features.auth.ui.submitmailandsavesearch.SaveSearchDialogViewModel((schedulers.SchedulerProvider)scope.getInstance(schedulers.SchedulerProvider.class)
       	, (com.solsaria.utilities.eventdispatcher.EventDispatcher)scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class)
       	, (com.solsaria.model.interactor.users.UserProfileInteractor)scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class)
       	, (myhome.MyHomeInteractor)scope.getInstance(myhome.MyHomeInteractor.class)
       	, (app.config.AppConfig)scope.getInstance(app.config.AppConfig.class)
       	, (com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor)scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class)
       	, (com.solsaria.system.ResourceManager)scope.getInstance(com.solsaria.system.ResourceManager.class)
       	, (com.solsaria.features.regionalsettings.RegionalSettingsHolder)scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class)
       	, (com.solsaria.features.datatracking.data.GTMTrackingRepo)scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class)
       	, (com.solsaria.model.interactor.auth.AuthInteractor)scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class)
       	, (com.solsaria.model.common.ErrorHandler)scope.getInstance(com.solsaria.model.common.ErrorHandler.class)
       	);
  }

  /**
   * With every flag below false, Toothpick treats the class as unscoped and does not cache the
   * result.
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
