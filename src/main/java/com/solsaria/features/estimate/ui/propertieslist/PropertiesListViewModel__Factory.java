/*
 * Builds a PropertiesListViewModel, taking its router, resource manager, schedulers, valuation
 * interactor, localizer, scope and regional-settings plugin from the scope given to
 * createInstance. The factory declares no scope, singleton or releasable behaviour, so
 * getTargetScope returns its argument and each request creates a separate view model.
 */
package com.solsaria.features.estimate.ui.propertieslist;

import schedulers.SchedulerProvider;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PropertiesListViewModel__Factory implements Factory<PropertiesListViewModel> {

  @Override
  public PropertiesListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the other view-model factories here, the Scope argument sits second to last, followed
    // by the ChangeRegionalSettingsPlugin. Argument positions follow the constructor's parameter
    // list.
    return new PropertiesListViewModel(targetScope.getInstance(FlowRouter.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(SchedulerProvider.class), targetScope.getInstance(ValuationInteractor.class), targetScope.getInstance(UiLocalizer.class), targetScope.getInstance(Scope.class), targetScope.getInstance(ChangeRegionalSettingsPlugin.class));
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
