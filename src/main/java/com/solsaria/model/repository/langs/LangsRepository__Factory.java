/*
 * Creates a LangsRepository from the cached contents API and the scheduler provider, both resolved
 * in the scope that createInstance receives.
 */
package com.solsaria.model.repository.langs;

import toothpick.Factory;
import toothpick.Scope;

public final class LangsRepository__Factory implements Factory<com.solsaria.model.repository.langs.LangsRepository> {
  @Override
  public com.solsaria.model.repository.langs.LangsRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are passed by position: the contents API first, then the scheduler provider,
    // matching the constructor.
    com.solsaria.model.repository.langs.LangsRepository langsRepository = new com.solsaria.model.repository.langs.LangsRepository(targetScope.getInstance(com.solsaria.data.api.auth_network.ContentsApiWithCache.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class));
    return langsRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags report false, so the repository is neither scoped nor a singleton and a new one
   * is built per request.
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
