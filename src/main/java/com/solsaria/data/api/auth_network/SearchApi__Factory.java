package com.solsaria.data.api.auth_network;

import api.services.SearchesApi;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchApi__Factory implements Factory<SearchApi> {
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
  public SearchApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SearchesApi is the only dependency. SearchApi is rebuilt on each call, so any state it holds
    // is not shared between injections.
    SearchesApi searchesApi = targetScope.getInstance(SearchesApi.class);
    SearchApi searchApi = new SearchApi(searchesApi);
    return searchApi;
  }
}
