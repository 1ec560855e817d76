/*
 * Creates CommunicationsApiProvider objects from three dependencies resolved in the requesting
 * scope: the OkHttpClient named "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an
 * AppConfig. All five annotation flags are false, so no scoping, singleton or releasable handling
 * is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class CommunicationsApiProvider__Factory implements Factory<com.solsaria.toothpick.CommunicationsApiProvider> {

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
  public com.solsaria.toothpick.CommunicationsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is keyed by type plus this exact name string, so renaming the binding without
    // updating this string breaks resolution.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.CommunicationsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
