/*
 * Creates ContentsApiProvider objects by resolving an OkHttpClient, a Gson and an AppConfig from
 * the requesting scope and handing them to the constructor in that order. The five annotation
 * methods all return false, so no scoping, singleton or releasable handling is requested.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentsApiProvider__Factory implements Factory<com.solsaria.toothpick.ContentsApiProvider> {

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
  public com.solsaria.toothpick.ContentsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookup by the name "com.solsaria.toothpick.UserNetOkHttp"; a differently named client
    // binding will not match.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    // Gson and AppConfig are requested without a name, so only their unnamed bindings satisfy
    // these lookups.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.ContentsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope keeps resolution in the caller's scope.
    return scope;
  }
}
