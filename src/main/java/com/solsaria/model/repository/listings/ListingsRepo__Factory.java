/*
 * Builds a ListingsRepo in two steps: the constructor receives seventeen dependencies resolved in
 * the requesting scope, then ListingsRepo__MemberInjector sets its context, debug and gson fields
 * from the same scope. Because injection follows construction, those fields are still unset while
 * the constructor runs. All flag methods return false, so the repository is unscoped and a new one
 * is made per request.
 */
package com.solsaria.model.repository.listings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListingsRepo__Factory implements Factory<com.solsaria.model.repository.listings.ListingsRepo> {
  /**
   * One injector per factory, reused for every instance this factory creates.
   */
  private MemberInjector<com.solsaria.model.repository.listings.ListingsRepo> memberInjector = new ListingsRepo__MemberInjector();

  @Override
  public com.solsaria.model.repository.listings.ListingsRepo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The seventeen lookups are passed by position and must follow the constructor's parameter
    // order.
    com.solsaria.model.repository.listings.ListingsRepo listingsRepo = new com.solsaria.model.repository.listings.ListingsRepo(targetScope.getInstance(com.solsaria.data.cache.DetailsListingsCache.class),
    targetScope.getInstance(com.solsaria.data.cache.DetailsProjectsCache.class),
    targetScope.getInstance(com.solsaria.data.cache.SerpProjectsCache.class),
    targetScope.getInstance(com.solsaria.data.cache.SerpListingsCache.class),
    targetScope.getInstance(api.services.ListingsApi.class),
    targetScope.getInstance(com.solsaria.data.api.auth_network.GisApiWithCache.class),
    targetScope.getInstance(api.services.UserApi.class),
    targetScope.getInstance(com.solsaria.data.api.auth_network.SafeStatsApi.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(api.services.PublishCategoryApi.class),
    targetScope.getInstance(com.solsaria.data.cache.AgentUserCache.class),
    targetScope.getInstance(api.services.AccountApi.class),
    targetScope.getInstance(com.solsaria.data.cache.AccountsCache.class),
    targetScope.getInstance(com.solsaria.model.common.DtoMapper.class),
    targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class));
    // Runs after the constructor returns and before createInstance hands the repository out, so
    // its caller receives it with the injected fields already set.
    memberInjector.inject(listingsRepo, targetScope);
    return listingsRepo;
  }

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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
