/*
 * Assembles a PlaceSuggestionsPresenter from fourteen dependencies fetched from the scope
 * Toothpick passes in, then hands them to the constructor in the order they were fetched. They
 * cover place suggestions, search requests and recent searches, saved search control and deletion,
 * a home interactor, user profile, notifications, resources, tracking and regional settings. Every
 * annotation flag returns false, so the presenter is not cached and each injection gets a newly
 * built one.
 */
package com.solsaria.features.startpage.ui.place;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaceSuggestionsPresenter__Factory implements Factory<PlaceSuggestionsPresenter> {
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
  public PlaceSuggestionsPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup below runs against the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);

    // The three start page interactors have unscoped factories alongside this one, so unless the
    // scope binds them differently this presenter gets its own PlaceSuggestionInteractor,
    // SearchRequestInteractor and RecentSearchesInteractor, each built at this point.
    com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor placeSuggestionInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor.class);
    com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor.class);
    com.solsaria.features.startpage.domain.interactors.RecentSearchesInteractor recentSearchesInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.RecentSearchesInteractor.class);
    com.solsaria.model.common.ErrorHandler errorHandler = targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    // Each of those interactor factories also requests a SchedulerProvider, so they and this
    // presenter all read it through the same scope chain.
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor savedSearchControlInteractor = targetScope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class);
    myhome.MyHomeInteractor myHomeInteractor = targetScope.getInstance(myhome.MyHomeInteractor.class);
    com.solsaria.features.savedsearch.domain.SearchDeleteInteractor searchDeleteInteractor = targetScope.getInstance(com.solsaria.features.savedsearch.domain.SearchDeleteInteractor.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    com.solsaria.model.interactor.users.UserProfileInteractor userProfileInteractor = targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    com.solsaria.utilities.notifier.Notifier notifier = targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
    com.solsaria.system.ResourceManager resourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo trackingRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // Arguments keep the fetch order above, and that order has to match the constructor's
    // parameter list.
    return new PlaceSuggestionsPresenter(
        placeSuggestionInteractor,
        searchRequestInteractor,
        recentSearchesInteractor,
        errorHandler,
        schedulerProvider,
        savedSearchControlInteractor,
        myHomeInteractor,
        searchDeleteInteractor,
        eventDispatcher,
        userProfileInteractor,
        notifier,
        resourceManager,
        trackingRepo,
        regionalSettingsHolder
    );
  }
}
