/*
 * Creates a ProjectSingleUnitViewModel from five values resolved in the caller's scope: a
 * PrimitiveWrapper bound under the ProjectId name, the project details interactor, the scheduler
 * provider, the flow router and the GTMTrackingRepo. The id is the only lookup that uses a name,
 * so the scope that builds this view model must carry that named binding. The other four lookups
 * are plain class lookups, and the arguments reach the constructor in the order they are resolved.
 */
package com.solsaria.features.projects.units.standalone.single;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ProjectSingleUnitViewModel__Factory implements Factory<ProjectSingleUnitViewModel> {
  @Override public ProjectSingleUnitViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The id is looked up under the name "com.solsaria.toothpick.ProjectId". An unnamed
    // PrimitiveWrapper binding, or one under any other name, does not satisfy this lookup.
    PrimitiveWrapper id = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId");
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(GTMTrackingRepo.class);
    // The PrimitiveWrapper is passed on exactly as the scope returned it; nothing here reads or
    // unwraps its value.
    return new ProjectSingleUnitViewModel(id, projectDetailsInteractor, schedulerProvider, router, gtmTrackingRepo);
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

  /**
   * With all five flags false, a new view model is built per request, so each one takes whichever
   * id binding the requesting scope holds.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
