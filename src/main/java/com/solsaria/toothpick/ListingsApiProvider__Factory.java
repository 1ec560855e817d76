/*
 * Supplies ListingsApiProvider objects to Toothpick by resolving an OkHttpClient, a Gson and an
 * AppConfig from the requesting scope and passing them to the constructor in that order. The five
 * annotation methods all return false, so no scoping, singleton or releasable handling is
 * requested.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingsApiProvider__Factory implements Factory<com.solsaria.toothpick.ListingsApiProvider> {

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.toothpick.ListingsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Needs the client named "com.solsaria.toothpick.UserNetOkHttp". An unnamed OkHttpClient
    // binding is not used here.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    // AppConfig is resolved last, and if any of the three lookups throws, no provider is
    // constructed.
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.ListingsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups stay in the caller's scope because that scope is returned unchanged.
    return scope;
  }
}
