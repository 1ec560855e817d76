/*
 * Builds a FilterInteractor from the search repository, RepoRepository and scheduler provider
 * bound in the given scope. The false flags leave the binding unscoped, so Toothpick creates a new
 * interactor each time one is requested.
 */
package com.solsaria.model.interactor.filter;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterInteractor__Factory implements Factory<com.solsaria.model.interactor.filter.FilterInteractor> {
  @Override
  public com.solsaria.model.interactor.filter.FilterInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The three lookups run left to right in constructor order, so a failure resolving
    // RepoRepository or SchedulerProvider happens after the search repository has already been
    // obtained.
    return new com.solsaria.model.interactor.filter.FilterInteractor(scope.getInstance(filter.SearchRepository.class), scope.getInstance(com.solsaria.model.repository.repo.RepoRepository.class), scope.getInstance(schedulers.SchedulerProvider.class));
  }

  /**
   * Returning the scope as given lets the three dependencies come from it or from its parents.
   */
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
}
