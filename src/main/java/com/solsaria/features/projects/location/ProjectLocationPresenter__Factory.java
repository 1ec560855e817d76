package com.solsaria.features.projects.location;

import schedulers.SchedulerProvider;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a ProjectLocationPresenter through its constructor. It takes a project id from a named
 * PrimitiveWrapper binding and four further dependencies looked up by class. With every annotation
 * flag false, each request yields a new presenter.
 */
public final class ProjectLocationPresenter__Factory implements Factory<ProjectLocationPresenter> {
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
  public ProjectLocationPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This lookup uses a name as well as a class, so only a PrimitiveWrapper bound under exactly
    // "com.solsaria.toothpick.ProjectId" satisfies it; an unnamed PrimitiveWrapper binding is a
    // different key.
    PrimitiveWrapper projectId = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId");
    ProjectDetailsInteractor interactor = scope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    FlowRouter router = scope.getInstance(FlowRouter.class);
    GTMTrackingRepo repo = scope.getInstance(GTMTrackingRepo.class);
    // The argument order follows the presenter's constructor, with projectId first.
    return new ProjectLocationPresenter(projectId, interactor, schedulerProvider, router, repo);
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
