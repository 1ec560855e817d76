/*
 * Constructs ProjectPricePresenter from two dependencies looked up in the scope passed to
 * createInstance: the project details interactor and the scheduler provider, passed in that order.
 * Unlike the fragment factories, it uses no member injector, since the presenter takes everything
 * through its constructor.
 */
package com.solsaria.features.projects.price;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectPricePresenter__Factory implements Factory<com.solsaria.features.projects.price.ProjectPricePresenter> {
  @Override public com.solsaria.features.projects.price.ProjectPricePresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.details.ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    // If a parameter is added to the presenter's constructor, a matching lookup must be added
    // here, or this line will not compile.
    com.solsaria.features.projects.price.ProjectPricePresenter projectPricePresenter = new com.solsaria.features.projects.price.ProjectPricePresenter(projectDetailsInteractor, schedulerProvider);
    return projectPricePresenter;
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
