/*
 * Builds a UsersApiProvider from the UserNetOkHttp client, the unnamed Gson and the AppConfig
 * resolved from the given scope. The factory reports no scope, singleton or releasable
 * annotations, so the instance is unscoped.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class UsersApiProvider__Factory implements Factory<UsersApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public UsersApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Compare UsersApiServiceProvider, which is built from the same three types but takes the
    // CommonNetOkHttp client instead of this one.
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new UsersApiProvider(client, gson, appConfig);
  }
}
