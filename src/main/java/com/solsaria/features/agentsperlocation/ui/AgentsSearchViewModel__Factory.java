/*
 * Builds an AgentsSearchViewModel from nine values resolved in the requesting scope: navigation,
 * list state, error handling, the search request holder and interactor, two plugins, an event
 * dispatcher, and a Scope. Each value comes from one getInstance call on the target scope, in
 * constructor order. All annotation flags are false and the target scope is the one passed in, so
 * every resolution through this factory constructs a new view model.
 */
package com.solsaria.features.agentsperlocation.ui;

import app.list.state.ListStateStore;

import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentsSearchViewModel__Factory implements Factory<AgentsSearchViewModel> {
  @Override public AgentsSearchViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    ListStateStore listStateStore = targetScope.getInstance(ListStateStore.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    SearchRequestHolder searchRequestHolder = targetScope.getInstance(SearchRequestHolder.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(SearchRequestInteractor.class);
    // The variable name says provider, but getInstance returns the ChangeRegionalSettingsPlugin
    // itself, and that instance is what the constructor receives.
    ChangeRegionalSettingsPlugin changeRegionalSettingsPluginProvider = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    // Scope is looked up like any other dependency, so the view model receives whatever
    // targetScope resolves for the Scope type; the separate name scope_ avoids clashing with the
    // method parameter.
    Scope scope_ = targetScope.getInstance(Scope.class);
    EventDispatcher eventDispatcher = targetScope.getInstance(EventDispatcher.class);
    return new AgentsSearchViewModel(flowRouter, listStateStore, errorHandler, searchRequestHolder, changeInternetAccessPlugin, searchRequestInteractor, changeRegionalSettingsPluginProvider, scope_, eventDispatcher);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the passed scope means both the plugins and the Scope value above resolve from the
   * caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
