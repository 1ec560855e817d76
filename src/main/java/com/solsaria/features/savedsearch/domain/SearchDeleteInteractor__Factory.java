/*
 * Creates a SearchDeleteInteractor from the single SearchRepository found in the requesting scope,
 * producing a fresh object per call and declaring no scope, singleton or releasable annotations.
 */
package com.solsaria.features.savedsearch.domain;

import filter.SearchRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchDeleteInteractor__Factory implements Factory<SearchDeleteInteractor> {
  @Override public SearchDeleteInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Which SearchRepository the interactor receives depends entirely on what the given scope
    // binds for that type.
    return new SearchDeleteInteractor(
        targetScope.getInstance(SearchRepository.class)    );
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
