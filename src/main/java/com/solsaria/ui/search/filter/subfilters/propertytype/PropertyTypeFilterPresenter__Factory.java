/*
 * Builds a PropertyTypeFilterPresenter for Toothpick. createInstance resolves the presenter's
 * twelve constructor dependencies from the scope it is handed and passes them in positional order.
 * getTargetScope returns that same scope, so every lookup runs where the caller asked. All five
 * annotation flags report false, so Toothpick neither caches the presenter nor ties it to a
 * particular scope, and each request yields a new presenter.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype;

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

public final class PropertyTypeFilterPresenter__Factory implements Factory<PropertyTypeFilterPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public PropertyTypeFilterPresenter createInstance(Scope scope) {
    // Lookups go through getTargetScope rather than the raw argument, though here that method
    // hands back the same scope unchanged.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    FilterInteractor filterInteractor = targetScope.getInstance(FilterInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    // The search id is resolved by type plus this exact name string, so the scope needs a
    // PrimitiveWrapper bound under precisely this name; an unnamed binding or one under another
    // name is not matched.
    PrimitiveWrapper searchId = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    Filter filter = targetScope.getInstance(Filter.class);
    FilterChangeController filterChangeController = targetScope.getInstance(FilterChangeController.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    // Arguments are positional and must line up with the constructor's parameter order; the locals
    // above only gather them in that order.
    return new PropertyTypeFilterPresenter(flowRouter, filterInteractor, resourceManager, schedulerProvider, regionalSettingsHolder, localeSettingsHolder, searchId, filter, filterChangeController, errorHandler, changeInternetAccessPlugin, changeRegionalSettingsPlugin);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false here means Toothpick does not keep a single shared presenter, so every
    // createInstance call builds a fresh one.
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
