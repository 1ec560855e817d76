/*
 * Creates a ValuationConfigRepo from a ResourceManager and a Gson resolved out of the Toothpick
 * scope. With every annotation flag false, the injector produces an unscoped instance on each
 * request.
 */
package com.solsaria.features.estimate.data;

import com.google.gson.Gson;
import com.solsaria.system.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ValuationConfigRepo__Factory implements Factory<ValuationConfigRepo> {
  @Override
  public ValuationConfigRepo createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ResourceManager resourceManager = scope.getInstance(ResourceManager.class);
    Gson gson = scope.getInstance(Gson.class);
    // Dependencies are fetched first and then passed positionally, matching the constructor's
    // (resourceManager, gson) order.
    return new ValuationConfigRepo(resourceManager, gson);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
