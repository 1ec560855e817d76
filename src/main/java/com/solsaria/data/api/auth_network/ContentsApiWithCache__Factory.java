/*
 * Builds a ContentsApiWithCache for Toothpick from a LanguagesApi and a ContentsCache looked up in
 * the calling scope. No scope or singleton flag is set, so this factory keeps nothing, and each
 * createInstance call returns a new object.
 */
package com.solsaria.data.api.auth_network;

import api.services.LanguagesApi;

import com.solsaria.data.cache.ContentsCache;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentsApiWithCache__Factory implements Factory<ContentsApiWithCache> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
  public ContentsApiWithCache createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LanguagesApi languagesApi = targetScope.getInstance(LanguagesApi.class);
    // The cache is fetched after the API, and both come from the same scope; the constructor takes
    // them in that order.
    ContentsCache contentsCache = targetScope.getInstance(ContentsCache.class);
    ContentsApiWithCache contentsApiWithCache = new ContentsApiWithCache(languagesApi, contentsCache);
    return contentsApiWithCache;
  }
}
