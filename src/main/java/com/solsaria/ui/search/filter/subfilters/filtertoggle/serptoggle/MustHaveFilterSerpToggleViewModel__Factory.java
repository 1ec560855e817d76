/*
 * Builds a MustHaveFilterSerpToggleViewModel for Toothpick. createInstance resolves six
 * dependencies from the scope it receives and passes them to the constructor in the declared
 * order. Compared with the MustHaveFilterToggleViewModel factory, it also resolves a Notifier and
 * a ResourceManager. All annotation queries return false, so each call makes a new view model.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle;

import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.notifier.Notifier;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MustHaveFilterSerpToggleViewModel__Factory implements Factory<MustHaveFilterSerpToggleViewModel> {
  @Override
  public MustHaveFilterSerpToggleViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope as given. All six lookups below are by type only and run
    // against the caller's scope and its parent scopes.
    scope = getTargetScope(scope);
    FilterChangeController param1;
    SchedulerProvider param2;
    SearchRequestHolder param3;
    FlowRouter param4;
    Notifier param5;
    ResourceManager param6;
    param1 = scope.getInstance(FilterChangeController.class);
    param2 = scope.getInstance(SchedulerProvider.class);
    param3 = scope.getInstance(SearchRequestHolder.class);
    param4 = scope.getInstance(FlowRouter.class);
    param5 = scope.getInstance(Notifier.class);
    param6 = scope.getInstance(ResourceManager.class);
    return new MustHaveFilterSerpToggleViewModel(param1, param2, param3, param4, param5, param6);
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
