/*
 * Supplies ProjectAmenitiesPresenter through constructor injection. createInstance looks up a
 * ProjectDetailsInteractor and a SchedulerProvider in the caller's scope and passes them to the
 * constructor in that order. Every annotation flag is false and the scope is left unchanged, so
 * Toothpick does not cache the result and each request builds a new presenter.
 */
package com.solsaria.features.projects.amenities;

import com.solsaria.model.interactor.details.ProjectDetailsInteractor;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectAmenitiesPresenter__Factory
    implements Factory<com.solsaria.features.projects.amenities.ProjectAmenitiesPresenter> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public com.solsaria.features.projects.amenities.ProjectAmenitiesPresenter createInstance(
      Scope scope) {
    // targetScope is the same object as scope, because getTargetScope returns its argument
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    // The arguments must follow the constructor's parameter order; adding a dependency means
    // changing both the lookups above and this call.
    return new com.solsaria.features.projects.amenities.ProjectAmenitiesPresenter(projectDetailsInteractor, schedulerProvider);
  }
}
