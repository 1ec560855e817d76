/*
 * Supplies Toothpick with a new PlaceSuggestionInteractor on each request, built from a
 * SchedulerProvider, a PlaceSuggestionRepository and a ValuationConfigRepo fetched from the
 * requesting scope. No singleton, scope or releasable flag is set, so nothing is cached here and
 * two injection points get two separate interactors.
 */
package com.solsaria.features.startpage.domain.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaceSuggestionInteractor__Factory implements Factory<PlaceSuggestionInteractor> {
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
  public PlaceSuggestionInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    repository.PlaceSuggestionRepository placeSuggestionRepo = targetScope.getInstance(repository.PlaceSuggestionRepository.class);
    com.solsaria.features.estimate.data.ValuationConfigRepo configRepo = targetScope.getInstance(com.solsaria.features.estimate.data.ValuationConfigRepo.class);
    // Arguments follow the constructor's parameter order, with the repository second, between the
    // scheduler provider and the config repo.
    return new PlaceSuggestionInteractor(
        schedulerProvider,
        placeSuggestionRepo,
        configRepo
    );
  }
}
