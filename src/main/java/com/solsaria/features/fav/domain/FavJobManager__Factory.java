/*
 * Supplies a new FavJobManager each time Toothpick asks for one, resolving its four dependencies
 * in the target scope and passing them straight to the constructor.
 */
package com.solsaria.features.fav.domain;

/**
 * Builds a FavJobManager from the listings API, scheduler provider, the map of running requests
 * and the env scope's lifecycle in the given scope.
 */
public final class FavJobManager__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavJobManager> {
  @Override
  public com.solsaria.features.fav.domain.FavJobManager createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    api.services.ListingsApi listingsApi = scope.getInstance(api.services.ListingsApi.class);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    // The lookup uses the raw DisposableMap class, and generics are erased at runtime. The scope
    // therefore returns whatever DisposableMap it binds, and the ListingIdWithClass type argument
    // is not checked here, which is why the unchecked warning is suppressed.
    @SuppressWarnings("unchecked")
    jobs.DisposableMap<com.solsaria.features.fav.domain.ListingIdWithClass> disposableMap = scope.getInstance(jobs.DisposableMap.class);
    envscope.EnvScopeLifecycle envScopeLifecycle = scope.getInstance(envscope.EnvScopeLifecycle.class);
    return new com.solsaria.features.fav.domain.FavJobManager(listingsApi, schedulerProvider, disposableMap, envScopeLifecycle);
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
    // With no flag set, the DisposableMap lookup is repeated for every new job manager, and
    // whether those managers share one map depends on how the scope binds it.
    return false;
  }
}
