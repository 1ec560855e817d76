/*
 * Creates a MapPresenter by resolving its thirteen constructor arguments from a Toothpick scope
 * and passing them in the order the constructor declares them. It uses constructor injection, so
 * no member injector is involved and the presenter is complete once constructed. Every dependency
 * comes from the scope returned by getTargetScope, which is the caller's scope unchanged. The
 * annotation queries all report false, so each request builds a fresh presenter rather than
 * reusing a cached one.
 */
package com.solsaria.ui.search.map;

import app.search.map.MapBoundsProvider;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.map.MapListPreviewEventBus;
import com.solsaria.model.interactor.search.ProgressBarController;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.ui.search.plugins.ChangeFilterPlugin;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class MapPresenter__Factory implements Factory<MapPresenter> {

  @Override
  public MapPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional, so reordering the constructor parameters requires reordering these
    // lookups. ChangeInternetAccessPlugin, ChangeFilterPlugin and ChangeRegionalSettingsPlugin can
    // be built by the plugin factories in this package, each from its single dependency in this
    // scope.
    return new MapPresenter(
        targetScope.getInstance(SearchRequestHolder.class),
        targetScope.getInstance(MapBoundsProvider.class),
        targetScope.getInstance(MapListPreviewEventBus.class),
        targetScope.getInstance(FlowRouter.class),
        targetScope.getInstance(ErrorHandler.class),
        targetScope.getInstance(ProgressBarController.class),
        targetScope.getInstance(ChangeInternetAccessPlugin.class),
        targetScope.getInstance(ChangeFilterPlugin.class),
        targetScope.getInstance(ChangeRegionalSettingsPlugin.class),
        targetScope.getInstance(DebugSettingsHolder.class),
        targetScope.getInstance(EventDispatcher.class),
        targetScope.getInstance(GTMTrackingRepo.class),
        targetScope.getInstance(FilterChangeController.class)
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
