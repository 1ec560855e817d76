/*
 * Creates a RecentSearchesInteractor whose only dependency, a SchedulerProvider, is read from
 * whatever scope Toothpick passes in; all five flags return false, so each request yields a fresh
 * interactor.
 */
package com.solsaria.features.startpage.domain.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class RecentSearchesInteractor__Factory implements Factory<RecentSearchesInteractor> {
  @Override
  public Scope getTargetScope(Scope scope) {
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
  public RecentSearchesInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup runs in the injecting scope and its
    // parents, not in a fixed scope.
    Scope targetScope = getTargetScope(scope);

    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    return new RecentSearchesInteractor(
        schedulerProvider
    );
  }
}
