/*
 * Supplies ApiErrorInterceptor instances to Toothpick, each built from a Gson and an
 * EventDispatcher looked up in the requesting scope. Since no scope or singleton flag is set, each
 * createInstance call yields a separate interceptor.
 */
package com.solsaria.data.api.errors;

import com.google.gson.Gson;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiErrorInterceptor__Factory implements Factory<ApiErrorInterceptor> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ApiErrorInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Gson gson = targetScope.getInstance(Gson.class);
    EventDispatcher eventDispatcher = targetScope.getInstance(EventDispatcher.class);
    // The Gson instance is passed first and the EventDispatcher second, matching the constructor's
    // parameter order.
    ApiErrorInterceptor apiErrorInterceptor = new ApiErrorInterceptor(gson, eventDispatcher);
    return apiErrorInterceptor;
  }
}
