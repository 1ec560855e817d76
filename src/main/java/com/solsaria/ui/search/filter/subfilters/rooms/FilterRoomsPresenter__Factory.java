/*
 * Builds a FilterRoomsPresenter for Toothpick from the scope it is given, wiring the same twelve
 * dependencies as the property-type filter presenter, including the search id resolved by name.
 * The scope is used as passed, and every annotation flag is false. As a result, the presenter is
 * created anew on each request and bound to no scope of its own.
 */
package com.solsaria.ui.search.filter.subfilters.rooms;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.entity.Filter;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class FilterRoomsPresenter__Factory implements Factory<FilterRoomsPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public FilterRoomsPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all lookups below run in the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    FilterInteractor filterInteractor = targetScope.getInstance(FilterInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    // The name string is part of the lookup key; a PrimitiveWrapper bound without this exact name
    // will not be returned here.
    PrimitiveWrapper searchId = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    Filter filter = targetScope.getInstance(Filter.class);
    FilterChangeController filterChangeController = targetScope.getInstance(FilterChangeController.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    // The constructor takes its arguments by position, so this list has to stay in step with
    // FilterRoomsPresenter's parameter order whenever that constructor changes.
    return new FilterRoomsPresenter(flowRouter, filterInteractor, resourceManager, schedulerProvider, regionalSettingsHolder, localeSettingsHolder, searchId, filter, filterChangeController, errorHandler, changeInternetAccessPlugin, changeRegionalSettingsPlugin);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False keeps Toothpick from caching the result, so two requests in the same scope give two
    // separate presenters.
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
    return false;
  }
}
