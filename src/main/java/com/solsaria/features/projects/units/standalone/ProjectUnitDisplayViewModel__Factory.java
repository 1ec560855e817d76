/*
 * Creates a ProjectUnitDisplayViewModel by resolving its three constructor dependencies from the
 * scope passed to createInstance: the project details interactor, the scheduler provider and the
 * flow router. They are passed to the constructor in that order. getTargetScope returns the
 * caller's scope unchanged, and every annotation query answers false, so no caching or scope
 * binding is requested here.
 */
package com.solsaria.features.projects.units.standalone;

import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ProjectUnitDisplayViewModel__Factory implements Factory<ProjectUnitDisplayViewModel> {
  @Override public ProjectUnitDisplayViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All three lookups are by class alone, with no name qualifier.
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    return new ProjectUnitDisplayViewModel(projectDetailsInteractor, schedulerProvider, router);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
