/*
 * Builds a MustHaveFilterToggleViewModel for Toothpick by resolving four dependencies from the
 * caller's scope and passing them to the constructor. getTargetScope returns its argument and
 * every annotation query returns false. The lookups therefore run in the given scope, and each
 * createInstance call yields a new view model.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle;

import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MustHaveFilterToggleViewModel__Factory implements Factory<MustHaveFilterToggleViewModel> {
  @Override
  public MustHaveFilterToggleViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FilterChangeController param1;
    SchedulerProvider param2;
    SearchRequestHolder param3;
    FlowRouter param4;
    // All four lookups are by type only, with no qualifier name, so each type needs an unnamed
    // binding visible from this scope.
    param1 = scope.getInstance(FilterChangeController.class);
    param2 = scope.getInstance(SchedulerProvider.class);
    param3 = scope.getInstance(SearchRequestHolder.class);
    param4 = scope.getInstance(FlowRouter.class);
    return new MustHaveFilterToggleViewModel(param1, param2, param3, param4);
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
