/*
 * Builds a SavedSearchControlInteractor for Toothpick by taking its seven collaborators from the
 * scope it is asked in and passing them to the constructor. Every flag method returns false and
 * getTargetScope returns its argument unchanged, so this factory caches nothing and each
 * createInstance call yields a new object.
 */
package com.solsaria.features.savedsearch.domain;

import com.solsaria.data.cache.SavedSearchesCache;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.env.EnvScopeInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.utilities.notifier.Notifier;

import toothpick.Factory;
import toothpick.Scope;

import search.data.SearchInfoSetStore;

public final class SavedSearchControlInteractor__Factory implements Factory<SavedSearchControlInteractor> {
  @Override public SavedSearchControlInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments reach the constructor by position, so these getInstance calls must follow the
    // constructor's parameter order whenever that constructor changes.
    return new SavedSearchControlInteractor(
        targetScope.getInstance(SavedSearchJobManager.class),
        targetScope.getInstance(SearchInfoSetStore.class),
        targetScope.getInstance(AuthInteractor.class),
        targetScope.getInstance(EnvScopeInteractor.class),
        targetScope.getInstance(UserProfileInteractor.class),
        targetScope.getInstance(Notifier.class),
        targetScope.getInstance(SavedSearchesCache.class)    );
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
