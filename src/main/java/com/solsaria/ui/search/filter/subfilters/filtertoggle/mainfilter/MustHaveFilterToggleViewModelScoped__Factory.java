/*
 * Builds a MustHaveFilterToggleViewModelScoped for Toothpick by resolving five dependencies from
 * the caller's scope. They are passed to the constructor in declaration order. getTargetScope
 * leaves the scope unchanged and every annotation query returns false, so each createInstance call
 * builds a new instance.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.mainfilter;

import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MustHaveFilterToggleViewModelScoped__Factory implements Factory<MustHaveFilterToggleViewModelScoped> {
  @Override
  public MustHaveFilterToggleViewModelScoped createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FilterChangeController param1;
    FilterInteractor param2;
    SchedulerProvider param3;
    PrimitiveWrapper param4;
    FlowRouter param5;
    param1 = scope.getInstance(FilterChangeController.class);
    param2 = scope.getInstance(FilterInteractor.class);
    param3 = scope.getInstance(SchedulerProvider.class);
    // Unlike the other four lookups, this one is qualified by the SearchId name string. The scope
    // must bind a PrimitiveWrapper under that exact name; a PrimitiveWrapper bound without this
    // name will not match.
    param4 = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    param5 = scope.getInstance(FlowRouter.class);
    return new MustHaveFilterToggleViewModelScoped(param1, param2, param3, param4, param5);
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
