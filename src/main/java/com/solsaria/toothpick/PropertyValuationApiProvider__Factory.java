/*
 * Builds a PropertyValuationApiProvider by resolving an OkHttpClient, a Gson and an AppConfig from
 * the given scope and handing them to its constructor. Every annotation flag answers false, so
 * Toothpick gives this type no scope, singleton or releasable handling.
 */
package com.solsaria.toothpick;

import com.google.gson.Gson;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

import okhttp3.OkHttpClient;

public final class PropertyValuationApiProvider__Factory implements Factory<PropertyValuationApiProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public PropertyValuationApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved under the UserNetOkHttp name, so only a client bound with that exact name satisfies
    // this lookup.
    OkHttpClient client = targetScope.getInstance(OkHttpClient.class, "com.solsaria.toothpick.UserNetOkHttp");
    Gson gson = targetScope.getInstance(Gson.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		return new PropertyValuationApiProvider(client, gson, appConfig);
  }
}
