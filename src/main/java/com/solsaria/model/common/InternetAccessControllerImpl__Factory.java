/*
 * Creates InternetAccessControllerImpl instances for the container and passes each one the Android
 * Context that the requesting scope binds. No scope, singleton or releasable annotation is
 * reported, so each createInstance call constructs a separate controller.
 */
package com.solsaria.model.common;

public final class InternetAccessControllerImpl__Factory implements toothpick.Factory<com.solsaria.model.common.InternetAccessControllerImpl> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.model.common.InternetAccessControllerImpl createInstance(toothpick.Scope scope) {
    // The Context is whatever the scope binds for that class, so the scope has to provide one
    // before this controller can be built.
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new com.solsaria.model.common.InternetAccessControllerImpl(context);
  }
}
