/*
 * Supplies the container with an ErrorHandler built around the resource manager bound in the
 * requesting scope. With every annotation check false, the handler is not held as a singleton or
 * bound to a scope.
 */
package com.solsaria.model.common;

public final class ErrorHandler__Factory implements toothpick.Factory<com.solsaria.model.common.ErrorHandler> {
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
  public com.solsaria.model.common.ErrorHandler createInstance(toothpick.Scope scope) {
    // The caller's scope is used directly, since getTargetScope hands back the scope it receives.
    com.solsaria.system.ResourceManager resourceManager = getTargetScope(scope).getInstance(com.solsaria.system.ResourceManager.class);
    return new com.solsaria.model.common.ErrorHandler(resourceManager);
  }
}
