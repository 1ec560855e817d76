package com.solsaria.features.fav.domain;

/**
 * Builds a FavJobManager from the listings API, scheduler provider, sync manager and listing
 * storage in the given scope.
 */
public final class FavJobManager__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavJobManager> {
  @Override
  public com.solsaria.features.fav.domain.FavJobManager createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    api.services.ListingsApi listingsApi = scope.getInstance(api.services.ListingsApi.class);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    sync.SyncManager syncManager = scope.getInstance(sync.SyncManager.class);
    storage.ListingStorage listingStorage = scope.getInstance(storage.ListingStorage.class);
    // Arguments follow the FavJobManager constructor's parameter order. All flags below are false,
    // so each request gets a new manager.
    return new com.solsaria.features.fav.domain.FavJobManager(listingsApi, schedulerProvider, syncManager, listingStorage);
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
