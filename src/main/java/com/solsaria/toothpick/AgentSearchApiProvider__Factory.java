/*
 * Builds AgentSearchApiProvider objects from three dependencies taken from the requesting scope:
 * the OkHttpClient named "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an AppConfig.
 * Each annotation query returns false, so the factory declares no scope, singleton or releasable
 * behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentSearchApiProvider__Factory implements Factory<com.solsaria.toothpick.AgentSearchApiProvider> {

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
  public com.solsaria.toothpick.AgentSearchApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name string must match the binding name exactly, so a client bound without a name is not
    // picked up here.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.AgentSearchApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
