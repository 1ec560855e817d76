/*
 * Builds a ProjectIncentivesPresenter through its constructor alone. It looks up the project
 * details interactor, the scheduler provider and the regional settings holder in the target scope
 * and passes them in that order. Since every annotation flag returns false, each request produces
 * a new presenter.
 */
package com.solsaria.features.projects.incentives;

import schedulers.SchedulerProvider;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectIncentivesPresenter__Factory implements Factory<ProjectIncentivesPresenter> {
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
  public ProjectIncentivesPresenter createInstance(Scope scope) {
    // The target scope is the passed-in scope itself, so all three lookups resolve there.
    scope = getTargetScope(scope);
    ProjectDetailsInteractor projectDetailsInteractor = scope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    // The order of arguments must match ProjectIncentivesPresenter's constructor; if a lookup
    // throws, construction never happens.
    return new ProjectIncentivesPresenter(projectDetailsInteractor, schedulerProvider, regionalSettingsHolder);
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
