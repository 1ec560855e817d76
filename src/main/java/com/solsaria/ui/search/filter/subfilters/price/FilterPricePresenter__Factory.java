/*
 * Builds a FilterPricePresenter for Toothpick. It resolves the same twelve dependencies as the
 * area presenter factory, in the same order, and passes them to the constructor. The resolved
 * types include the Filter entity, two plugins and a PrimitiveWrapper qualified by the SearchId
 * name. The variable param1 is not a dependency: it receives the constructed presenter and is
 * returned. All annotation flags return false, so Toothpick sees no scope, singleton or releasable
 * annotation, and each createInstance call creates a new presenter.
 */
package com.solsaria.ui.search.filter.subfilters.price;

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

public final class FilterPricePresenter__Factory implements Factory<FilterPricePresenter> {
  @Override
  public FilterPricePresenter createInstance(Scope scope) {
    // Resolution happens in the caller's own scope, because getTargetScope hands back its argument
    // unchanged.
    scope = getTargetScope(scope);
    FilterPricePresenter param1;
    FlowRouter param2;
    FilterInteractor param3;
    ResourceManager param4;
    SchedulerProvider param5;
    RegionalSettingsHolder param6;
    LocaleSettingsHolder param7;
    PrimitiveWrapper param8;
    Filter param9;
    FilterChangeController param10;
    ErrorHandler param11;
    ChangeInternetAccessPlugin param12;
    ChangeRegionalSettingsPlugin param13;
    param2 = scope.getInstance(FlowRouter.class);
    param3 = scope.getInstance(FilterInteractor.class);
    param4 = scope.getInstance(ResourceManager.class);
    param5 = scope.getInstance(SchedulerProvider.class);
    param6 = scope.getInstance(RegionalSettingsHolder.class);
    param7 = scope.getInstance(LocaleSettingsHolder.class);
    // This lookup is qualified by a name string. It only finds a PrimitiveWrapper bound under this
    // exact name, and the binding must be visible from this scope.
    param8 = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    param9 = scope.getInstance(Filter.class);
    param10 = scope.getInstance(FilterChangeController.class);
    param11 = scope.getInstance(ErrorHandler.class);
    param12 = scope.getInstance(ChangeInternetAccessPlugin.class);
    param13 = scope.getInstance(ChangeRegionalSettingsPlugin.class);
    // param1 is assigned here rather than looked up. The twelve constructor arguments run from
    // param2 to param13 and must stay in the constructor's parameter order.
    param1 = new FilterPricePresenter(param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13);
    return param1;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
