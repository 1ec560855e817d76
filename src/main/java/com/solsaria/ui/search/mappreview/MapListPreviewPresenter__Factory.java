/*
 * Creates a MapListPreviewPresenter through its twelve-argument constructor, resolving every
 * argument from the caller's scope. Several types are shared with MapPresenter__Factory:
 * SearchRequestHolder, FlowRouter, MapListPreviewEventBus, ErrorHandler,
 * ChangeRegionalSettingsPlugin, EventDispatcher and GTMTrackingRepo. Both presenters therefore
 * receive whatever instances that scope hands out for those types. A new presenter is built on
 * each call, since the annotation queries report no scope or singleton.
 */
package com.solsaria.ui.search.mappreview;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.map.MapListPreviewEventBus;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.ui.search.plugins.ChangeSessionPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class MapListPreviewPresenter__Factory implements Factory<MapListPreviewPresenter> {

  @Override
  public MapListPreviewPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // One argument is looked up by the type Scope itself, so the presenter receives whatever Scope
    // binding this scope provides, not necessarily targetScope.
    return new MapListPreviewPresenter(
        targetScope.getInstance(SearchRequestHolder.class),
        targetScope.getInstance(FlowRouter.class),
        targetScope.getInstance(MapListPreviewEventBus.class),
        targetScope.getInstance(ErrorHandler.class),
        targetScope.getInstance(ChangeRegionalSettingsPlugin.class),
        targetScope.getInstance(ChangeSessionPlugin.class),
        targetScope.getInstance(UserProfileInteractor.class),
        targetScope.getInstance(FavStore.class),
        targetScope.getInstance(Coordinator.class),
        targetScope.getInstance(Scope.class),
        targetScope.getInstance(EventDispatcher.class),
        targetScope.getInstance(GTMTrackingRepo.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
