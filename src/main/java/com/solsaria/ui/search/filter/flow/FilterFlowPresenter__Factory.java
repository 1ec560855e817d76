/*
 * Creates a FilterFlowPresenter for Toothpick from nine dependencies, all resolved from the scope
 * passed to createInstance because getTargetScope returns it as is. One of them is a named binding
 * rather than a plain type lookup, and the rest are resolved by class alone. Nothing is cached,
 * and every flag method reports false.
 */
package com.solsaria.ui.search.filter.flow;

import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.entity.Filter;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class FilterFlowPresenter__Factory implements Factory<FilterFlowPresenter> {
  @Override
  public FilterFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter1 = targetScope.getInstance(FlowRouter.class);
    FilterInteractor filterInteractor2 = targetScope.getInstance(FilterInteractor.class);
    FilterChangeController filterChangeController3 = targetScope.getInstance(FilterChangeController.class);
    // This lookup is qualified by the name "com.solsaria.toothpick.SearchId", so it matches only a
    // PrimitiveWrapper bound under exactly that name, and an unnamed PrimitiveWrapper binding is
    // not used.
    PrimitiveWrapper pw = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    Filter filter5 = targetScope.getInstance(Filter.class);
    ErrorHandler errorHandler6 = targetScope.getInstance(ErrorHandler.class);
    // Local names such as noUIChangeInternetAccessPlugin7 play no part in resolution, because only
    // the requested class selects the binding.
    ChangeInternetAccessPlugin noUIChangeInternetAccessPlugin7 = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    ChangeRegionalSettingsPlugin noChangeServicePlugin8 = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    SchedulerProvider schedulerProvider9 = targetScope.getInstance(SchedulerProvider.class);
    // The named PrimitiveWrapper, held as pw, goes in fourth position, between the filter change
    // controller and the Filter.
    return new FilterFlowPresenter(
    flowRouter1,
    filterInteractor2,
    filterChangeController3,
    pw,
    filter5,
    errorHandler6,
    noUIChangeInternetAccessPlugin7,
    noChangeServicePlugin8,
    schedulerProvider9
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
