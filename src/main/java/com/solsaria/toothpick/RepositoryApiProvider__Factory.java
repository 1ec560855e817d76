/*
 * Builds a RepositoryApiProvider by resolving its HTTP client, Gson and AppConfig from the passed
 * scope and forwarding them to its constructor. No annotation flag is set, so the instance is
 * unscoped.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class RepositoryApiProvider__Factory implements Factory<RepositoryApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public RepositoryApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike most API factories here, this one asks for the CommonNetOkHttp-named client; only
    // UsersApiServiceProvider shares that choice.
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.CommonNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new RepositoryApiProvider(client, gson, appConfig);
  }
}
