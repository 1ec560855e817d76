/*
 * Wires a SearchesUpdateInteractor from a repository, a DAO, a SavedSearchControlInteractor and an
 * EnvScopeInteractor, all taken from the scope passed to createInstance. A new interactor is built
 * on every call, and the false flags with the pass-through getTargetScope mean this factory
 * neither picks a scope nor caches.
 */
package com.solsaria.features.savedsearch.domain;

import com.solsaria.model.interactor.env.EnvScopeInteractor;

import toothpick.Factory;
import toothpick.Scope;

import search.data.SearchInfoDao;
import search.data.SearchInfoRepository;

public final class SearchesUpdateInteractor__Factory implements Factory<SearchesUpdateInteractor> {
  @Override public SearchesUpdateInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SearchesUpdateInteractor(
        targetScope.getInstance(SearchInfoRepository.class),
        targetScope.getInstance(SearchInfoDao.class),
        targetScope.getInstance(SavedSearchControlInteractor.class),
        targetScope.getInstance(EnvScopeInteractor.class)    );
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
