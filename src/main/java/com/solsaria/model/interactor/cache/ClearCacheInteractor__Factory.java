/*
 * Builds a ClearCacheInteractor for Toothpick from eight dependencies in the given scope: six
 * caches from the data cache package, the languages repository and the saved-search control
 * interactor. All the flag methods return false, so Toothpick treats the binding as unscoped and
 * not a singleton.
 */
package com.solsaria.model.interactor.cache;

import com.solsaria.model.repository.langs.LangsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ClearCacheInteractor__Factory implements Factory<com.solsaria.model.interactor.cache.ClearCacheInteractor> {
  @Override
  public com.solsaria.model.interactor.cache.ClearCacheInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency is looked up in the scope
    // the caller passed in.
    scope = getTargetScope(scope);
    // Java evaluates these arguments left to right, so the lookups run in constructor order, and
    // if one of them fails, the ones before it have already been resolved.
    return new com.solsaria.model.interactor.cache.ClearCacheInteractor(scope.getInstance(com.solsaria.data.cache.AccountsCache.class), scope.getInstance(com.solsaria.data.cache.AgentUserCache.class), scope.getInstance(com.solsaria.data.cache.DetailsListingsCache.class), scope.getInstance(com.solsaria.data.cache.GisCache.class), scope.getInstance(com.solsaria.data.cache.SerpListingsCache.class), scope.getInstance(com.solsaria.data.cache.RepoCache.class), scope.getInstance(LangsRepository.class), scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class));
  }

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
