/*
 * Creates a SearchMapRepoImpl from the search API, regional settings holder, DTO mapper, scheduler
 * provider and app config, each resolved in the scope passed to createInstance.
 */
package com.solsaria.model.repository.map;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchMapRepoImpl__Factory implements Factory<com.solsaria.model.repository.map.SearchMapRepoImpl> {
  @Override
  public com.solsaria.model.repository.map.SearchMapRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are matched to constructor parameters by position, so this order has to follow the
    // constructor.
    com.solsaria.model.repository.map.SearchMapRepoImpl searchMapRepoImpl = new com.solsaria.model.repository.map.SearchMapRepoImpl(targetScope.getInstance(com.solsaria.data.api.auth_network.SearchApi.class),
    targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class),
    targetScope.getInstance(com.solsaria.model.common.DtoMapper.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(app.config.AppConfig.class));
    return searchMapRepoImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag here is false, so Toothpick binds the repository to no scope and treats it as
   * non-singleton: each request builds a new one.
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
