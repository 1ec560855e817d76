/*
 * Builds ProjectUnitsViewModel by resolving six constructor arguments from the caller's scope and
 * passing them in parameter order. The first is a PrimitiveWrapper fetched under a name, which
 * sets it apart from the type-only lookups that follow. The rest are the interactor, the scheduler
 * provider, the router, the Scope binding and a tracking repository. Nothing is injected after
 * construction.
 */
package com.solsaria.features.projects.units;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectUnitsViewModel__Factory implements Factory<com.solsaria.features.projects.units.ProjectUnitsViewModel> {
  @Override public com.solsaria.features.projects.units.ProjectUnitsViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is a named lookup: the binding must be registered under this exact string name, and a
    // PrimitiveWrapper bound without that name does not match it.
    com.valsarex.system.toothpick.PrimitiveWrapper projectIdWrapper = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId");
    com.solsaria.model.interactor.details.ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    // Scope itself is resolved as a binding, so the scope or one of its parents must provide it
    // before the view model can be built.
    Scope toothpickScope = targetScope.getInstance(Scope.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo trackingRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.features.projects.units.ProjectUnitsViewModel projectUnitsViewModel = new com.solsaria.features.projects.units.ProjectUnitsViewModel(projectIdWrapper, projectDetailsInteractor, schedulerProvider, router, toothpickScope, trackingRepo);
    return projectUnitsViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
