/*
 * Creates a RepoRepository from seven dependencies looked up in the requesting scope: the
 * repository and search APIs, scheduler provider, repo cache, resource manager, Gson and the
 * filterable amenities cache.
 */
package com.solsaria.model.repository.repo;

import toothpick.Factory;
import toothpick.Scope;

public final class RepoRepository__Factory implements Factory<com.solsaria.model.repository.repo.RepoRepository> {
  @Override
  public com.solsaria.model.repository.repo.RepoRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups are passed by position in constructor order; getTargetScope returns the incoming
    // scope, so each is resolved where the request was made.
    com.solsaria.model.repository.repo.RepoRepository repoRepository = new com.solsaria.model.repository.repo.RepoRepository(targetScope.getInstance(api.services.RepositoryApi.class),
    targetScope.getInstance(com.solsaria.data.api.auth_network.SearchApi.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.data.cache.RepoCache.class),
    targetScope.getInstance(com.solsaria.system.ResourceManager.class),
    targetScope.getInstance(com.google.gson.Gson.class),
    targetScope.getInstance(com.solsaria.data.cache.FilterableAmenitiesCache.class));
    return repoRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all five flags false, the repository is unscoped and not a singleton, so each resolution
   * creates a new instance.
   */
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
