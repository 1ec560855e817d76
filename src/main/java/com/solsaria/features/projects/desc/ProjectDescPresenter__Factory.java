/*
 * Supplies ProjectDescPresenter through constructor injection. createInstance resolves a
 * ProjectDetailsInteractor, a SchedulerProvider, a RegionalSettingsHolder and a GTMTrackingRepo
 * from the caller's scope and passes them to the constructor in that order. All annotation flags
 * report false and getTargetScope returns its argument unchanged, so Toothpick neither moves the
 * object to another scope nor caches the presenter; every request constructs a new one.
 */
package com.solsaria.features.projects.desc;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectDescPresenter__Factory
    implements Factory<com.solsaria.features.projects.desc.ProjectDescPresenter> {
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

  @Override public com.solsaria.features.projects.desc.ProjectDescPresenter createInstance(
      Scope scope) {
    // targetScope is the same object as scope here, since getTargetScope returns its argument.
    Scope targetScope = getTargetScope(scope);
    ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(ProjectDetailsInteractor.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    // Each lookup is by type alone, so any RegionalSettingsHolder bound in the scope is the one
    // the presenter receives.
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(GTMTrackingRepo.class);
    // The arguments follow the constructor's parameter order; adding a dependency means changing
    // both this call and the lookups above.
    return new com.solsaria.features.projects.desc.ProjectDescPresenter(projectDetailsInteractor, schedulerProvider, regionalSettingsHolder, gtmTrackingRepo);
  }
}
