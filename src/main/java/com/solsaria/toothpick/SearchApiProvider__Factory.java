/*
 * Builds a SearchApiProvider from an OkHttpClient, a Gson and an AppConfig resolved out of the
 * given scope. All flag methods return false, so Toothpick applies no scoping or singleton
 * behavior.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class SearchApiProvider__Factory implements Factory<SearchApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public SearchApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    // The only factory here that requests Gson by the GsonWithNulls name; the others take the
    // unnamed Gson binding, so changing this name changes which Gson instance SearchApiProvider
    // receives.
    Gson gson = targetScope.getInstance(Gson.class, "com.solsaria.toothpick.GsonWithNulls");
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new SearchApiProvider(client, gson, appConfig);
  }
}
