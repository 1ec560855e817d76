/*
 * Creates ProjectMediasViewModel through its constructor, resolving each argument from the scope
 * passed to createInstance before the object exists. The view model therefore receives everything
 * at construction and needs no member injection. The four lookups match the constructor parameters
 * in order, so adding or reordering a parameter needs the same change here.
 */
package com.solsaria.features.projects.medias;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectMediasViewModel__Factory implements Factory<com.solsaria.features.projects.medias.ProjectMediasViewModel> {
  @Override public com.solsaria.features.projects.medias.ProjectMediasViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.details.ProjectDetailsInteractor projectDetailsInteractor = targetScope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class);
    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    // The Scope type is itself requested as a binding and handed to the view model as its fourth
    // argument, so the scope, or one of its parents, must bind Scope for this lookup to succeed.
    Scope toothpickScope = targetScope.getInstance(Scope.class);
    com.solsaria.features.projects.medias.ProjectMediasViewModel projectMediasViewModel = new com.solsaria.features.projects.medias.ProjectMediasViewModel(projectDetailsInteractor, schedulerProvider, router, toothpickScope);
    return projectMediasViewModel;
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
