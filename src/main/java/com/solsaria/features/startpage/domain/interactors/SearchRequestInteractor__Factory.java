/*
 * Builds a SearchRequestInteractor from a SchedulerProvider and a Coordinator, both resolved in
 * the scope Toothpick supplies. Every annotation flag is false, so Toothpick neither scopes nor
 * caches the result and each caller gets its own interactor, though the Coordinator it holds is
 * whatever instance that scope provides.
 */
package com.solsaria.features.startpage.domain.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchRequestInteractor__Factory implements Factory<SearchRequestInteractor> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument leaves instance lookup in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public SearchRequestInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.model.navigation.Coordinator coordinator = targetScope.getInstance(com.solsaria.model.navigation.Coordinator.class);
    return new SearchRequestInteractor(
        schedulerProvider,
        coordinator
    );
  }
}
