/*
 * Creates a DetailsInteractor for Toothpick from eleven scope lookups: a named id wrapper, the
 * listings repository, SerpListingsCache, DetailsListingsCache, debug and regional settings, a DTO
 * mapper, an area fake generator, the favourites store, schedulers and a tracking repository.
 * Every has…Annotation method returns false, so the scope keeps no instance and each request
 * builds a new one.
 */
package com.solsaria.model.interactor.details;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailsInteractor__Factory implements Factory<com.solsaria.model.interactor.details.DetailsInteractor> {
  @Override
  public com.solsaria.model.interactor.details.DetailsInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The first argument is a named lookup, so the scope needs a PrimitiveWrapper bound under
    // "com.solsaria.toothpick.ListingId", and that named binding, not an unnamed PrimitiveWrapper,
    // becomes the first constructor argument.
    return new com.solsaria.model.interactor.details.DetailsInteractor(scope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId"), scope.getInstance(com.solsaria.model.repository.listings.ListingsRepo.class), scope.getInstance(com.solsaria.data.cache.SerpListingsCache.class), scope.getInstance(com.solsaria.data.cache.DetailsListingsCache.class), scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class), scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class), scope.getInstance(com.solsaria.model.common.DtoMapper.class), scope.getInstance(com.solsaria.ui.details.areas.AreaFakeGenerator.class), scope.getInstance(com.solsaria.features.fav.domain.FavStore.class), scope.getInstance(schedulers.SchedulerProvider.class), scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class));
  }

  /**
   * Returning the argument unchanged keeps the lookups in the injecting scope, so the named id
   * binding has to be reachable from there or from one of its parents.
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
