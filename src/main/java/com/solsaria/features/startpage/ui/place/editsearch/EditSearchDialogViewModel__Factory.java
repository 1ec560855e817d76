/*
 * Builds an EditSearchDialogViewModel from thirteen collaborators pulled from the scope Toothpick
 * supplies and passed to the constructor in fetch order. All annotation flags are false, so the
 * view model is not cached and a new one is created for each injection.
 */
package com.solsaria.features.startpage.ui.place.editsearch;

import toothpick.Factory;
import toothpick.Scope;

public final class EditSearchDialogViewModel__Factory implements Factory<EditSearchDialogViewModel> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public EditSearchDialogViewModel createInstance(Scope scope) {
    // Because the caller's scope is used as is, the services this view model receives are whatever
    // that scope and its parents provide, the same lookup path the place suggestions presenter
    // follows when built in that scope.
    Scope targetScope = getTargetScope(scope);

    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    com.solsaria.model.interactor.users.UserProfileInteractor userProfileInteractor = targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    myhome.MyHomeInteractor myHomeInteractor = targetScope.getInstance(myhome.MyHomeInteractor.class);
    // AppConfig and AuthInteractor are the only dependencies here that
    // PlaceSuggestionsPresenter__Factory does not request, and this view model does not take the
    // three start page interactors that presenter uses.
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor savedSearchControlInteractor = targetScope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class);
    com.solsaria.system.ResourceManager resourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo trackingRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.model.interactor.auth.AuthInteractor authInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class);
    com.solsaria.model.common.ErrorHandler errorHandler = targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    com.solsaria.utilities.notifier.Notifier notifier = targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
    com.solsaria.features.savedsearch.domain.SearchDeleteInteractor searchDeleteInteractor = targetScope.getInstance(com.solsaria.features.savedsearch.domain.SearchDeleteInteractor.class);
    // Arguments follow the fetch order above, starting with the scheduler provider rather than an
    // interactor as in the presenter's factory, so each list must be checked against its own
    // constructor.
    return new EditSearchDialogViewModel(
        schedulerProvider,
        eventDispatcher,
        userProfileInteractor,
        myHomeInteractor,
        appConfig,
        savedSearchControlInteractor,
        resourceManager,
        regionalSettingsHolder,
        trackingRepo,
        authInteractor,
        errorHandler,
        notifier,
        searchDeleteInteractor
    );
  }
}
