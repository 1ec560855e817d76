/*
 * Gives Toothpick a new SavedSearchJobManager on each createInstance call, built from five
 * collaborators looked up in the requesting scope. All annotation flags are false, so the factory
 * asks for no scope binding, singleton reuse or releasable behavior of its own.
 */
package com.solsaria.features.savedsearch.domain;

import app.config.AppConfig;

import com.solsaria.data.api.auth_network.SearchApi;

import envscope.EnvScopeLifecycle;

import toothpick.Factory;
import toothpick.Scope;

import jobs.DisposableMap;

import schedulers.SchedulerProvider;

/**
 * Creates SavedSearchJobManager, resolving the scheduler provider, disposable map, API, config and
 * env scope lifecycle from the scope it is given.
 */
public final class SavedSearchJobManager__Factory implements Factory<SavedSearchJobManager> {
  @Override public SavedSearchJobManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SavedSearchJobManager(
        targetScope.getInstance(SchedulerProvider.class),
        targetScope.getInstance(DisposableMap.class),
        targetScope.getInstance(SearchApi.class),
        targetScope.getInstance(AppConfig.class),
        targetScope.getInstance(EnvScopeLifecycle.class)    );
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

  /**
   * Returning the given scope unchanged means dependencies come from wherever the request was
   * made, not from a parent or named scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
