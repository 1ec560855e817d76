/*
 * Builds IDApiProvider objects from an OkHttpClient, a Gson and an AppConfig resolved in the
 * requesting scope, passed to the constructor in that order. Each annotation query returns false,
 * so the factory declares no scoping, singleton or releasable behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class IDApiProvider__Factory implements Factory<com.solsaria.toothpick.IDApiProvider> {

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
  public com.solsaria.toothpick.IDApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the other API providers here, this one asks for the client named
    // "com.solsaria.toothpick.CommonNetOkHttp", not the UserNetOkHttp one.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.CommonNetOkHttp");
    // Gson and AppConfig are resolved by type alone, the same way as in the other API provider
    // factories.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.IDApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is returned as is, so the named client lookup above runs in the caller's
    // scope.
    return scope;
  }
}
