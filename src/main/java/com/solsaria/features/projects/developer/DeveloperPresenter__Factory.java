/*
 * Builds a DeveloperPresenter purely through its constructor, with no member injection afterwards.
 * Each of its seven dependencies is looked up by class in the target scope, and all are then
 * passed to one constructor call. Because every annotation flag returns false, each request yields
 * a new presenter rather than a shared one.
 */
package com.solsaria.features.projects.developer;

import schedulers.SchedulerProvider;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.account.AccountInteractor;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DeveloperPresenter__Factory implements Factory<DeveloperPresenter> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public DeveloperPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below goes to the scope the
    // caller passed in.
    scope = getTargetScope(scope);
    // The lookups run one after another in this order; if any of them throws, the constructor is
    // never reached and no presenter is created.
    ProjectDetailsInteractor projectDetailsInteractor = scope.getInstance(ProjectDetailsInteractor.class);
    AccountInteractor accountInteractor = scope.getInstance(AccountInteractor.class);
    FlowRouter flowRouter = scope.getInstance(FlowRouter.class);
    DtoMapper dtoMapper = scope.getInstance(DtoMapper.class);
    RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    Coordinator coordinator = scope.getInstance(Coordinator.class);
    // The argument order must match DeveloperPresenter's constructor parameters; a change to that
    // constructor needs the same change here.
    return new DeveloperPresenter(projectDetailsInteractor, accountInteractor, flowRouter, dtoMapper, regionalSettingsHolder, schedulerProvider, coordinator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
