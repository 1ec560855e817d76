/*
 * Supplies AutocompleteApiProvider objects to Toothpick by resolving an OkHttpClient, a Gson and
 * an AppConfig from the requesting scope, in that order, and passing them straight to the
 * constructor. All five flag methods return false, so no scoping, singleton or releasable handling
 * is requested.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class AutocompleteApiProvider__Factory implements Factory<com.solsaria.toothpick.AutocompleteApiProvider> {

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
  public com.solsaria.toothpick.AutocompleteApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Needs the client named "com.solsaria.toothpick.UserNetOkHttp"; removing that named
    // binding breaks this provider along with the other UserNetOkHttp users.
    okhttp3.OkHttpClient okHttpClient = targetScope.getInstance(okhttp3.OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    // Gson and AppConfig are resolved by type only, so the unnamed bindings for those types are
    // used.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.AutocompleteApiProvider(okHttpClient, gson, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope is returned unchanged, so all three lookups above run against the caller's scope.
    return scope;
  }
}
