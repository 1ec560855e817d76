/*
 * Builds a FilterSelectionPresenter for Toothpick. createInstance pulls seven dependencies from
 * the scope it receives, one of them a PrimitiveWrapper chosen by name, and passes them to the
 * constructor in order. Every annotation query returns false, and each call to createInstance
 * constructs a new presenter.
 */
package com.solsaria.ui.search.filter.selection;

import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import app.error.messages.ConnectivityMonitor;
import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterSelectionPresenter__Factory implements Factory<FilterSelectionPresenter> {
  @Override
  public FilterSelectionPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below resolves against the
    // caller's scope and its parents.
    scope = getTargetScope(scope);
    PrimitiveWrapper param1;
    FlowRouter param2;
    FilterInteractor param3;
    ErrorHandler param4;
    ConnectivityMonitor param5;
    SchedulerProvider param6;
    GlobalStateController param7;
    // This lookup is qualified by a name string, so the scope must bind a PrimitiveWrapper under
    // exactly this name. An unnamed PrimitiveWrapper binding will not match it.
    param1 = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.FilterSelectorMode");
    param2 = scope.getInstance(FlowRouter.class);
    param3 = scope.getInstance(FilterInteractor.class);
    param4 = scope.getInstance(ErrorHandler.class);
    param5 = scope.getInstance(ConnectivityMonitor.class);
    param6 = scope.getInstance(SchedulerProvider.class);
    param7 = scope.getInstance(GlobalStateController.class);
    // Arguments follow the constructor's parameter order, which the declared types above mirror.
    return new FilterSelectionPresenter(param1, param2, param3, param4, param5, param6, param7);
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
