/*
 * Provides FilterMainPresenter instances to Toothpick: createInstance fetches six dependencies by
 * type from the caller's scope and constructs a new presenter with them on every call. The class
 * has no fields, and all its annotation flags are false.
 */
package com.solsaria.ui.search.filter.main;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.solsaria.system.ResourceManager;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class FilterMainPresenter__Factory implements Factory<FilterMainPresenter> {
  @Override
  public FilterMainPresenter createInstance(Scope scope) {
    // targetScope equals scope, since getTargetScope below returns its argument, so all six
    // lookups see the caller's bindings.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter1 = targetScope.getInstance(FlowRouter.class);
    FilterInteractor filterInteractor2 = targetScope.getInstance(FilterInteractor.class);
    ResourceManager resourceManager3 = targetScope.getInstance(ResourceManager.class);
    SchedulerProvider schedulerProvider4 = targetScope.getInstance(SchedulerProvider.class);
    // RegionalSettingsHolder and LocaleSettingsHolder are fetched last and passed as the fifth and
    // sixth arguments.
    RegionalSettingsHolder regionalSettingsHolder5 = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder6 = targetScope.getInstance(LocaleSettingsHolder.class);
    return new FilterMainPresenter(
    flowRouter1,
    filterInteractor2,
    resourceManager3,
    schedulerProvider4,
    regionalSettingsHolder5,
    localeSettingsHolder6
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

  /**
   * The argument is returned as is, so no annotation-based scope selection applies to this
   * presenter.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
