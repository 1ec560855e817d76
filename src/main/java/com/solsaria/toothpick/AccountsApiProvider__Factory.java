/*
 * Creates AccountsApiProvider objects by resolving a named OkHttpClient, a Gson and an AppConfig
 * from the requesting scope and passing them to the constructor in that order. Every annotation
 * flag is false, so no scoping, singleton or releasable handling is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountsApiProvider__Factory implements Factory<com.solsaria.toothpick.AccountsApiProvider> {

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
  public com.solsaria.toothpick.AccountsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is by name: only an OkHttpClient bound as
    // "com.solsaria.toothpick.UserNetOkHttp" matches, not an unnamed client.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    // Gson and AppConfig are looked up by type alone, with no name, so they come from the unnamed
    // bindings of those types.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.AccountsApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
