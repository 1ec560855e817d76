/*
 * Builds GisApiProvider objects from three dependencies resolved in the requesting scope: the
 * OkHttpClient named "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an AppConfig.
 * Every annotation flag is false, so the factory declares no scope, singleton or releasable
 * behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class GisApiProvider__Factory implements Factory<com.solsaria.toothpick.GisApiProvider> {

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
  public com.solsaria.toothpick.GisApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A client bound without a name, or under another name such as CommonNetOkHttp, does not
    // satisfy this lookup.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.GisApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
