/*
 * Supplies BehindProjectViewModel through constructor injection. createInstance resolves a
 * ProjectDetailsInteractor, a SchedulerProvider, a FlowRouter and whatever the scope binds for
 * Scope, then passes all four to the constructor in that order. The target scope is the caller's
 * and no caching flag is set, so each request builds a new view model.
 */
package com.solsaria.features.projects.behind;

import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class BehindProjectViewModel__Factory implements Factory<BehindProjectViewModel> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeping the caller's scope means the dependencies below are looked up exactly where the
    // request came from.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public BehindProjectViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    // Asks the scope for a Scope binding; the result is passed on as toothpickScopesContainer.
    Scope toothpickScopesContainer = targetScope.getInstance(Scope.class);
    // The argument order must match the constructor's parameters; changing either side means
    // changing the other.
    return new BehindProjectViewModel(projectDetailsInteractor, schedulerProvider, flowRouter, toothpickScopesContainer);
  }
}
