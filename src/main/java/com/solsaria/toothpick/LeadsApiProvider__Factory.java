/*
 * Creates LeadsApiProvider objects from three dependencies taken from the requesting scope: the
 * OkHttpClient named "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an AppConfig. All
 * annotation flags are false, so no scope, singleton or releasable handling is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadsApiProvider__Factory implements Factory<com.solsaria.toothpick.LeadsApiProvider> {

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
  public com.solsaria.toothpick.LeadsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution depends on the exact name string, so the CommonNetOkHttp client used by
    // IDApiProvider__Factory would not match.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.LeadsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
