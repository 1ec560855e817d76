/*
 * Creates PasswordRecoveryApiProvider objects by resolving the OkHttpClient named
 * "com.solsaria.toothpick.UserNetOkHttp", an unnamed Gson and an AppConfig from the requesting
 * scope. All five annotation flags are false, so the factory declares no scoping, singleton or
 * releasable handling.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryApiProvider__Factory implements Factory<com.solsaria.toothpick.PasswordRecoveryApiProvider> {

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
  public com.solsaria.toothpick.PasswordRecoveryApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This named client is shared with most other API provider factories in the package, so a
    // change to that binding affects them all.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.PasswordRecoveryApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
