/*
 * Creates GoogleIdOptionProvider objects whose only input is an AppConfig resolved from the
 * requesting scope. All annotation flags are false, so the factory asks for no scope, singleton or
 * releasable behaviour.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleIdOptionProvider__Factory implements Factory<com.solsaria.toothpick.GoogleIdOptionProvider> {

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
  public com.solsaria.toothpick.GoogleIdOptionProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the API providers, this one needs no HTTP client or Gson, and AppConfig alone feeds
    // the constructor.
    app.config.AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
    return new com.solsaria.toothpick.GoogleIdOptionProvider(appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
