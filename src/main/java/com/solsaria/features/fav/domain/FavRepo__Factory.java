/*
 * Constructs a FavRepo by gathering twelve collaborators from a Toothpick scope: the scheduler
 * provider, listing and project caches, several remote APIs, a DTO mapper, account and agent
 * caches, a cached GIS API and the regional settings holder. createInstance first resolves the
 * target scope, then fetches each value by class and calls the constructor once. No annotation
 * flag is set, so every request builds a new repo. Whether its dependencies are shared instances
 * depends on the scope's own bindings.
 */
package com.solsaria.features.fav.domain;

public final class FavRepo__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavRepo> {
  @Override
  public com.solsaria.features.fav.domain.FavRepo createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    // The local names differ from the type names: serpsCache holds a SerpListingsCache and
    // projectsCache a SerpProjectsCache. The constructor receives them by position, not by name.
    com.solsaria.data.cache.SerpListingsCache serpsCache = scope.getInstance(com.solsaria.data.cache.SerpListingsCache.class);
    com.solsaria.data.cache.SerpProjectsCache projectsCache = scope.getInstance(com.solsaria.data.cache.SerpProjectsCache.class);
    api.services.ListingsApi listingsApi = scope.getInstance(api.services.ListingsApi.class);
    com.solsaria.model.common.DtoMapper dtoMapper = scope.getInstance(com.solsaria.model.common.DtoMapper.class);
    api.services.UserApi userApi = scope.getInstance(api.services.UserApi.class);
    api.services.AccountApi accountApi = scope.getInstance(api.services.AccountApi.class);
    api.services.PublishCategoryApi publishCategoryApi = scope.getInstance(api.services.PublishCategoryApi.class);
    com.solsaria.data.api.auth_network.GisApiWithCache gisApiWithCache = scope.getInstance(com.solsaria.data.api.auth_network.GisApiWithCache.class);
    com.solsaria.data.cache.AccountsCache accountsCache = scope.getInstance(com.solsaria.data.cache.AccountsCache.class);
    com.solsaria.data.cache.AgentUserCache agentUserCache = scope.getInstance(com.solsaria.data.cache.AgentUserCache.class);
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    // Position matters here: the twelve arguments must stay in the constructor's parameter order.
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
    return false;
  }
}
