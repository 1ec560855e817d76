/*
 * Builds a PublishingApiProvider from an OkHttpClient, a Gson and an AppConfig taken from the
 * supplied scope, resolving all three before the constructor is called. The flag methods return
 * false, leaving the type unscoped.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class PublishingApiProvider__Factory implements Factory<PublishingApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public PublishingApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Uses the UserNetOkHttp-named client, the same one the property valuation, search, stats and
    // users factories request.
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new PublishingApiProvider(client, gson, appConfig);
  }
}
