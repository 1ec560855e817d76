/*
 * Builds a ContentfulApiWithCache for the Toothpick injector by fetching a ContentfulApi and a
 * ContentfulCache from the requesting scope and handing both to its constructor. Every scope,
 * singleton and releasable flag answers false, and createInstance constructs a fresh object on
 * each call.
 */
package com.solsaria.data.api.auth_network;

import api.services.ContentfulApi;

import com.solsaria.data.cache.ContentfulCache;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulApiWithCache__Factory implements Factory<ContentfulApiWithCache> {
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
  public ContentfulApiWithCache createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies are resolved in the
    // scope that asked for this object.
    Scope targetScope = getTargetScope(scope);
    ContentfulApi contentfulApi = targetScope.getInstance(ContentfulApi.class);
    ContentfulCache contentfulCache = targetScope.getInstance(ContentfulCache.class);
    ContentfulApiWithCache contentfulApiWithCache = new ContentfulApiWithCache(contentfulApi, contentfulCache);
    return contentfulApiWithCache;
  }
}
