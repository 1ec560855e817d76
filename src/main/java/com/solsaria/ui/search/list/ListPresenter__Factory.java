/*
 * Builds a ListPresenter for Toothpick. createInstance resolves nineteen collaborators from the
 * given scope and passes them to the constructor in the order listed. These cover search state,
 * navigation, user profile and favourites, the plugins for filter, connectivity, regional and
 * session changes, tracking and notifications. getTargetScope returns the scope unchanged, so each
 * lookup runs where the caller asked. All annotation flags are false, so Toothpick does not cache
 * the presenter or bind it to a scope, and every request builds a new one.
 */
package com.solsaria.ui.search.list;

import myhome.MyHomeInteractor;
import app.list.state.ListStateStore;

import com.solsaria.features.category.domain.CategoryLogicInteractor;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.ui.search.plugins.ChangeFilterPlugin;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.ui.search.plugins.ChangeSessionPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.solsaria.utilities.notifier.Notifier;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ListPresenter__Factory implements Factory<ListPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ListPresenter createInstance(Scope scope) {
    // Every lookup below goes through this scope, which is the same one passed in.
    Scope targetScope = getTargetScope(scope);
    // Dependencies are resolved one by one in this order; a missing binding for any of them stops
    // creation before the constructor runs.
    SearchRequestHolder searchRequestHolder = targetScope.getInstance(SearchRequestHolder.class);
    ListStateStore listStateStore = targetScope.getInstance(ListStateStore.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    // ChangeFilterPlugin is requested here but not by the filter sub-presenter factories, so the
    // scope serving the list must be able to provide it.
    ChangeFilterPlugin changeFilterPlugin = targetScope.getInstance(ChangeFilterPlugin.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    UserProfileInteractor userProfileInteractor = targetScope.getInstance(UserProfileInteractor.class);
    FavStore favStore = targetScope.getInstance(FavStore.class);
    ChangeSessionPlugin changeSessionPlugin = targetScope.getInstance(ChangeSessionPlugin.class);
    SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(SearchRequestInteractor.class);
    ResultBus resultBus = targetScope.getInstance(ResultBus.class);
    CategoryLogicInteractor categoryLogicInteractor = targetScope.getInstance(CategoryLogicInteractor.class);
    Coordinator coordinator = targetScope.getInstance(Coordinator.class);
    MyHomeInteractor myHomeInteractor = targetScope.getInstance(MyHomeInteractor.class);
    GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(GTMTrackingRepo.class);
    FilterChangeController filterChangeController = targetScope.getInstance(FilterChangeController.class);
    EventDispatcher eventDispatcher = targetScope.getInstance(EventDispatcher.class);
    Notifier notifier = targetScope.getInstance(Notifier.class);
    // Nineteen positional arguments: their order has to match ListPresenter's constructor exactly.
    // Several are plugins of different types, so a mismatch would not compile, but keeping this
    // list aligned is still required after any constructor change.
    return new ListPresenter(searchRequestHolder, listStateStore, errorHandler, flowRouter, changeInternetAccessPlugin, changeFilterPlugin, changeRegionalSettingsPlugin, userProfileInteractor, favStore, changeSessionPlugin, searchRequestInteractor, resultBus, categoryLogicInteractor, coordinator, myHomeInteractor, gtmTrackingRepo, filterChangeController, eventDispatcher, notifier);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means no shared instance, so each createInstance call returns a separate presenter.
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
  public boolean hasScopeAnnotation() {
    // False leaves the presenter unbound to any particular scope, so it is built in whichever
    // scope the request arrives on.
    return false;
  }
}
