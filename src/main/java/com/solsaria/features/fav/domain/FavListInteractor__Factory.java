/*
 * Builds a FavListInteractor from a FavStore, a FavRepo, the regional settings holder and a
 * scheduler provider, all resolved from the target Toothpick scope. The singleton, releasable and
 * scope flags are all false, so each call returns a new interactor.
 */
package com.solsaria.features.fav.domain;

public final class FavListInteractor__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavListInteractor> {
  @Override
  public com.solsaria.features.fav.domain.FavListInteractor createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.features.fav.domain.FavStore favStore = scope.getInstance(com.solsaria.features.fav.domain.FavStore.class);
    // When the scope has no binding of its own for FavRepo, Toothpick can build one through
    // FavRepo__Factory, which itself fetches twelve dependencies from the scope.
    com.solsaria.features.fav.domain.FavRepo favRepo = scope.getInstance(com.solsaria.features.fav.domain.FavRepo.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    return new com.solsaria.features.fav.domain.FavListInteractor(favStore, favRepo, regionalSettingsHolder, schedulerProvider);
  }

  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
}
