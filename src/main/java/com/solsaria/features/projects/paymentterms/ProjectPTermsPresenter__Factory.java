/*
 * Builds ProjectPTermsPresenter by pulling an interactor, a scheduler provider and a regional
 * settings holder from the caller's scope and passing them to its constructor in that order.
 * getTargetScope returns the scope unchanged, so every lookup happens there. Because every
 * annotation check returns false, Toothpick keeps no shared instance of the presenter.
 */
package com.solsaria.features.projects.paymentterms;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectPTermsPresenter__Factory implements Factory<com.solsaria.features.projects.paymentterms.ProjectPTermsPresenter> {
  @Override public com.solsaria.features.projects.paymentterms.ProjectPTermsPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.details.ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // All three dependencies are resolved before the constructor runs, so if any lookup throws, no
    // presenter is created and nothing is returned.
    com.solsaria.features.projects.paymentterms.ProjectPTermsPresenter projectPTermsPresenter = new com.solsaria.features.projects.paymentterms.ProjectPTermsPresenter(projectDetailsInteractor, schedulerProvider, regionalSettingsHolder);
    return projectPTermsPresenter;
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
