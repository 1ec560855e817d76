/*
 * Builds a ProjectDocumentsViewModel through its constructor. It looks up an interactor, a
 * scheduler provider, a router and a Scope in the target scope and passes them in that order. With
 * every annotation flag false, each request makes a new view model.
 */
package com.solsaria.features.projects.documents;

import schedulers.SchedulerProvider;

import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectDocumentsViewModel__Factory implements Factory<ProjectDocumentsViewModel> {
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
  public ProjectDocumentsViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all four lookups hit the caller's scope.
    scope = getTargetScope(scope);
    ProjectDetailsInteractor projectDetailsInteractor = scope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    FlowRouter router = scope.getInstance(FlowRouter.class);
    // The view model's Scope argument comes from looking up the Scope class in the scope, not from
    // passing the scope parameter directly.
    Scope _scope = scope.getInstance(Scope.class);
    // Argument order must follow the view model's constructor parameters.
    return new ProjectDocumentsViewModel(projectDetailsInteractor, schedulerProvider, router, _scope);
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
