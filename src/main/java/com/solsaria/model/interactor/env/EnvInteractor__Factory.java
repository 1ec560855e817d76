/*
 * Creates an EnvInteractor from the Android Context, a Gson instance and the AuthModeManager found
 * in the given scope. Because every annotation flag is false, Toothpick neither caches nor
 * releases the result, and each request gets a fresh instance.
 */
package com.solsaria.model.interactor.env;

import toothpick.Factory;
import toothpick.Scope;

public final class EnvInteractor__Factory implements Factory<com.solsaria.model.interactor.env.EnvInteractor> {
  @Override
  public com.solsaria.model.interactor.env.EnvInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The Context is resolved by type alone, so whichever Context the scope binds is the one the
    // interactor receives.
    return new com.solsaria.model.interactor.env.EnvInteractor(scope.getInstance(android.content.Context.class), scope.getInstance(com.google.gson.Gson.class), scope.getInstance(com.solsaria.authorization.AuthModeManager.class));
  }

  @Override public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
     return false;
  }

  @Override public boolean hasReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasScopeAnnotation() {
     return false;
  }

  @Override public boolean hasSingletonAnnotation() {
     return false;
  }
}
