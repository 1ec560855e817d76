/*
 * Creates MyHomeContentViewModel for Toothpick by resolving each of its seventeen constructor
 * dependencies from the scope the request arrives on. getTargetScope hands back that same scope,
 * so the lookups see its bindings and those of its parent scopes. The annotation flags below all
 * answer false, so Toothpick treats the view model as unscoped.
 */
package com.solsaria.features.myhome.ui.content;

import toothpick.Factory;
import toothpick.Scope;

/** Builds MyHomeContentViewModel from the constructor's dependencies in the given scope; nothing is cached. */
public final class MyHomeContentViewModel__Factory implements Factory<MyHomeContentViewModel> {
  @Override public MyHomeContentViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional, so their order must match the constructor's parameter list. If any
    // lookup throws, no view model is created.
    return new MyHomeContentViewModel(
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        targetScope.getInstance(myhome.MyHomeInteractor.class),
        targetScope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class),
        targetScope.getInstance(app.list.state.ListStateStore.class),
        targetScope.getInstance(com.solsaria.model.interactor.search.SearchRequestHolder.class),
        targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class),
        targetScope.getInstance(com.solsaria.features.category.domain.CategoryLogicInteractor.class),
        targetScope.getInstance(com.solsaria.features.fav.domain.FavStore.class),
        targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class),
        targetScope.getInstance(com.solsaria.model.navigation.Coordinator.class),
        targetScope.getInstance(com.solsaria.features.myhome.domain.MenuShowHideInteractor.class),
        targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin.class),
        targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class),
        targetScope.getInstance(com.solsaria.features.savedsearch.domain.SearchDeleteInteractor.class),
        targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeFilterPlugin.class),
        targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class),
        targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class));
  }

  /**
   * Returning the caller's scope means the view model and its dependencies come from wherever it
   * is requested, not from a fixed scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags answer false, matching a class with no singleton, releasable or scope
   * annotation. These are the answers Toothpick reads when deciding how to scope the instance.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
