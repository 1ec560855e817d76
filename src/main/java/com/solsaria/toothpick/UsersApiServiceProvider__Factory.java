/*
 * Builds a UsersApiServiceProvider by resolving an OkHttpClient, a Gson and an AppConfig from the
 * supplied scope and handing them to its constructor. All annotation flags are false, leaving the
 * type unscoped.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class UsersApiServiceProvider__Factory implements Factory<UsersApiServiceProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public UsersApiServiceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Uses the CommonNetOkHttp-named client rather than UserNetOkHttp; RepositoryApiProvider is
    // the only other factory here with this choice.
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.CommonNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new UsersApiServiceProvider(client, gson, appConfig);
  }
}
