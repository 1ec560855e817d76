/*
 * Builds a StatsApiProvider by pulling the UserNetOkHttp client, the unnamed Gson and the
 * AppConfig from the supplied scope and passing them to the constructor in that order. No flag is
 * set, so the type stays unscoped.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class StatsApiProvider__Factory implements Factory<StatsApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public StatsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		// Each dependency is resolved before construction, so a missing binding for any of the
		// three prevents the provider from being created.
		return new StatsApiProvider(client, gson, appConfig);
  }
}
