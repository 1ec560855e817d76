package com.solsaria.features.fav.domain;

/**
 * Builds a FavRepo from twelve dependencies: the scheduler, listing and project caches, five API
 * services, a DTO mapper, account and agent caches, and regional settings.
 */
public final class FavRepo__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavRepo> {
  @Override
  public com.solsaria.features.fav.domain.FavRepo createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    scheduler.SchedulerProvider schedulerProvider = scope.b(scheduler.SchedulerProvider.class);
    // The two SERP caches have distinct types, so they cannot be swapped silently. The constructor
    // still takes them in this order.
    cache.SerpListingsCache serpsCache = scope.b(cache.SerpListingsCache.class);
    cache.SerpProjectsCache projectsCache = scope.b(cache.SerpProjectsCache.class);
    api.services.ListingsApi listingsApi = scope.b(api.services.ListingsApi.class);
    com.solsaria.model.common.DtoMapper dtoMapper = scope.b(com.solsaria.model.common.DtoMapper.class);
    api.services.UserApi userApi = scope.b(api.services.UserApi.class);
    api.services.AccountApi accountApi = scope.b(api.services.AccountApi.class);
    api.services.PublishCategoryApi publishCategoryApi = scope.b(api.services.PublishCategoryApi.class);
    com.solsaria.data.api.auth_network.GisApiWithCache gisApiWithCache = scope.b(com.solsaria.data.api.auth_network.GisApiWithCache.class);
    cache.AccountsCache accountsCache = scope.b(cache.AccountsCache.class);
    cache.AgentUserCache agentUserCache = scope.b(cache.AgentUserCache.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = scope.b(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    return new com.solsaria.features.fav.domain.FavRepo(schedulerProvider, serpsCache, projectsCache, listingsApi, dtoMapper, userApi, accountApi, publishCategoryApi, gisApiWithCache, accountsCache, agentUserCache, regionalSettingsHolder);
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
    // No instance is kept. Every request creates a new repo, though the caches it receives come
    // from the scope.
    return false;
  }
}
