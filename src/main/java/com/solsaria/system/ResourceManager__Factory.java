/*
 * Creates ResourceManager objects for Toothpick from one dependency, a ContextHolder taken from
 * the requesting scope. The five flag methods all return false, so the factory asks for no
 * scoping, singleton or releasable treatment.
 */
package com.solsaria.system;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceManager__Factory implements Factory<com.solsaria.system.ResourceManager> {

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
  public com.solsaria.system.ResourceManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.system.ContextHolder contextHolder = targetScope.getInstance(com.solsaria.system.ContextHolder.class);
    return new com.solsaria.system.ResourceManager(contextHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies resolve in the scope the request came in on, since this returns that scope
    // unchanged.
    return scope;
  }
}
