/*
 * Builds SearchRepoImpl objects for the Toothpick injection container by fetching its twenty
 * constructor dependencies from a scope and passing them to the constructor in order. The
 * container first calls getTargetScope to choose the scope and then calls createInstance. The
 * lookups cover the APIs, caches, settings holders, mapper, scheduler provider, auth and tracking
 * objects, config and resource manager. Every has*Annotation method returns false, so Toothpick
 * does not tie the result to a scope or keep it as a singleton, and each request builds a new
 * SearchRepoImpl.
 */
package com.solsaria.model.repository.search;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchRepoImpl__Factory implements Factory<SearchRepoImpl> {
  /**
   * Returns the scope it was given, unchanged. Dependencies therefore come from whichever scope
   * asked for a SearchRepoImpl, not from a parent or root scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the four after it all report false: the class and its provider carry no
   * releasable, singleton or scope annotation. As a result, no instance is bound to any scope.
   */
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

  @Override
  public SearchRepoImpl createInstance(Scope scope) {
    // Lookups go through getTargetScope so that they use the scope reported to the container,
    // which here is the same scope that was passed in.
    Scope toScope = getTargetScope(scope);
    // Each getInstance needs a binding or a factory for its type. If a lookup cannot be resolved,
    // Toothpick fails there, and no SearchRepoImpl is constructed.
    com.solsaria.data.api.auth_network.SearchApi searchApi = toScope.getInstance(com.solsaria.data.api.auth_network.SearchApi.class) ;
    com.solsaria.data.api.auth_network.GisApiWithCache gisApiWithCache = toScope.getInstance(com.solsaria.data.api.auth_network.GisApiWithCache.class) ;
    api.services.PublishCategoryApi publishCategoryApi = toScope.getInstance(api.services.PublishCategoryApi.class) ;
    com.solsaria.data.cache.SerpListingsCache serpListingsCache = toScope.getInstance(com.solsaria.data.cache.SerpListingsCache.class) ;
    com.solsaria.data.cache.SerpProjectsCache serpProjectsCache = toScope.getInstance(com.solsaria.data.cache.SerpProjectsCache.class) ;
    // The object of type RegionalSettingsHolder goes to the constructor parameter named
    // regionalSettingsProvider. The local name follows that parameter, not the type.
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalSettingsProvider = toScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class) ;
    com.solsaria.model.common.DtoMapper dtoMapper = toScope.getInstance(com.solsaria.model.common.DtoMapper.class) ;
    api.services.UserApi userApi = toScope.getInstance(api.services.UserApi.class) ;
    api.services.AccountApi accountApi = toScope.getInstance(api.services.AccountApi.class) ;
    com.solsaria.data.cache.AccountsCache accountsCache = toScope.getInstance(com.solsaria.data.cache.AccountsCache.class) ;
    com.solsaria.data.cache.AgentUserCache agentUserCache = toScope.getInstance(com.solsaria.data.cache.AgentUserCache.class) ;
    schedulers.SchedulerProvider schedulerProvider = toScope.getInstance(schedulers.SchedulerProvider.class) ;
    com.solsaria.ui.debug.DebugSettingsHolder debugSettingsHolder = toScope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class) ;
    com.solsaria.data.api.auth_network.SafeStatsApi safeStatsApi = toScope.getInstance(com.solsaria.data.api.auth_network.SafeStatsApi.class) ;
    com.solsaria.model.interactor.auth.ProfileAuthHolder profileAuthHolder = toScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class) ;
    com.solsaria.model.repository.repo.RepoRepository repoRepository = toScope.getInstance(com.solsaria.model.repository.repo.RepoRepository.class) ;
    com.solsaria.features.datatracking.data.GTMTrackingRepo gtmTrackingRepo = toScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class) ;
    com.solsaria.model.interactor.auth.AuthInteractor authInteractor = toScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class) ;
    app.config.AppConfig appConfig = toScope.getInstance(app.config.AppConfig.class) ;
    com.solsaria.system.ResourceManager resourceManager = toScope.getInstance(com.solsaria.system.ResourceManager.class) ;
    // The arguments follow the constructor's parameter order. All twenty types differ, so a
    // misordered argument fails to compile instead of silently swapping values.
    return new SearchRepoImpl(
      searchApi,
      gisApiWithCache,
      publishCategoryApi,
      serpListingsCache,
      serpProjectsCache,
      regionalSettingsProvider,
      dtoMapper,
      userApi,
      accountApi,
      accountsCache,
      agentUserCache,
      schedulerProvider,
      debugSettingsHolder,
      safeStatsApi,
      profileAuthHolder,
      repoRepository,
      gtmTrackingRepo,
      authInteractor,
      appConfig,
      resourceManager
    );
  }
}
