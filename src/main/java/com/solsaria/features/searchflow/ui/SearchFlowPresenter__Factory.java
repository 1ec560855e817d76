/*
 * Produces a SearchFlowPresenter for Toothpick by resolving ten collaborators, from the flow
 * router and search request holder through to tracking and the filter-change plugin, in the
 * requesting scope. Each call constructs a fresh presenter, and because getTargetScope returns its
 * argument, the presenter gets whatever instances that scope holds for types such as
 * SearchRequestHolder and SavedSearchControlInteractor, which the search bar presenter factory
 * also requests.
 */
package com.solsaria.features.searchflow.ui;

import app.list.state.ListStateStore;

import myhome.MyHomeInteractor;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor;
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.ui.search.plugins.ChangeFilterPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchFlowPresenter__Factory implements Factory<SearchFlowPresenter> {
  @Override public SearchFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Java evaluates the ten getInstance calls left to right before the constructor runs, so if
    // any lookup throws, no presenter is constructed.
    return new SearchFlowPresenter(
        targetScope.getInstance(FlowRouter.class),
        targetScope.getInstance(SearchRequestHolder.class),
        targetScope.getInstance(UserProfileInteractor.class),
        targetScope.getInstance(SavedSearchControlInteractor.class),
        targetScope.getInstance(SearchRequestInteractor.class),
        targetScope.getInstance(ListStateStore.class),
        targetScope.getInstance(EventDispatcher.class),
        targetScope.getInstance(MyHomeInteractor.class),
        targetScope.getInstance(GTMTrackingRepo.class),
        targetScope.getInstance(ChangeFilterPlugin.class)    );
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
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
