package com.solsaria.data.api.auth_network;

import api.services.SearchApi2;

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
    // SearchApi2 is the only dependency. SearchApi is rebuilt on each call, so any state it holds
    // is not shared between injections.
    SearchApi2 searchApi2 = targetScope.getInstance(SearchApi2.class);
    SearchApi searchApi = new SearchApi(searchApi2);
    return searchApi;
  }
}
