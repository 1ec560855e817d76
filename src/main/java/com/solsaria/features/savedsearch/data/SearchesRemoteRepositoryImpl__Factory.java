/*
 * Builds a SearchesRemoteRepositoryImpl from three class lookups in the caller's scope: the
 * SearchApi, the GisApiWithCache and the RegionalSettingsHolder. They are passed to the
 * constructor in that order. getTargetScope returns the given scope unchanged, and all five
 * annotation queries answer false.
 */
package com.solsaria.features.savedsearch.data;

import com.solsaria.data.api.auth_network.GisApiWithCache;
import com.solsaria.data.api.auth_network.SearchApi;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchesRemoteRepositoryImpl__Factory implements Factory<SearchesRemoteRepositoryImpl> {
  @Override public SearchesRemoteRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchApi searchApi = targetScope.getInstance(SearchApi.class);
    GisApiWithCache gisApiWithCache = targetScope.getInstance(GisApiWithCache.class);
    // RegionalSettingsInteractor__Factory and the fragment injectors request this same type, so
    // all of them see whatever holder the scope provides.
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    return new SearchesRemoteRepositoryImpl(searchApi, gisApiWithCache, regionalSettingsHolder);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
