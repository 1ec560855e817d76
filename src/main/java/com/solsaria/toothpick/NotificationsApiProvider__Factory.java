/*
 * Builds NotificationsApiProvider objects from the OkHttpClient named
 * "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an AppConfig, each resolved from the
 * requesting scope. Every annotation query returns false, so no scope, singleton or releasable
 * behaviour is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsApiProvider__Factory implements Factory<com.solsaria.toothpick.NotificationsApiProvider> {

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
  public com.solsaria.toothpick.NotificationsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The client is keyed by type plus this name, so the binding must use exactly this string.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.NotificationsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope keeps all three lookups in the caller's scope.
    return scope;
  }
}
