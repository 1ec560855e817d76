/*
 * Creates ProjectFeaturesPresenter by resolving its three constructor arguments from the scope
 * given to createInstance: the project details interactor, the scheduler provider and the regional
 * settings holder. The presenter gets its collaborators only through the constructor, and nothing
 * is injected afterwards. Because getTargetScope echoes its argument and every annotation method
 * answers false, the presenter is resolved in whatever scope asks for it and is not kept as a
 * shared instance.
 */
package com.solsaria.features.projects.pfeatures;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectFeaturesPresenter__Factory implements Factory<com.solsaria.features.projects.pfeatures.ProjectFeaturesPresenter> {
  @Override public com.solsaria.features.projects.pfeatures.ProjectFeaturesPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.details.ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // The argument order must follow the constructor's parameter list. The lookups above run
    // first, so a failing lookup stops creation.
    com.solsaria.features.projects.pfeatures.ProjectFeaturesPresenter projectFeaturesPresenter = new com.solsaria.features.projects.pfeatures.ProjectFeaturesPresenter(projectDetailsInteractor, schedulerProvider, regionalSettingsHolder);
    return projectFeaturesPresenter;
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
