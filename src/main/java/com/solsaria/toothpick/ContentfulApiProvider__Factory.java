/*
 * Supplies ContentfulApiProvider objects to Toothpick, passing a named OkHttpClient, a Gson and an
 * AppConfig, all taken from the requesting scope, to the constructor in that order. Every
 * annotation query answers false, so the factory declares no scope, singleton or releasable
 * behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulApiProvider__Factory implements Factory<com.solsaria.toothpick.ContentfulApiProvider> {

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
  public com.solsaria.toothpick.ContentfulApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Most API provider factories in this package use this same
    // "com.solsaria.toothpick.UserNetOkHttp" client name, so a change to that binding reaches all
    // of them.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.ContentfulApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
