/*
 * Creates DeviceInfoInteractor objects for Toothpick. createInstance resolves a ContextHolder from
 * the requesting scope and passes it to the constructor. With every annotation flag false, the
 * factory declares no scope binding, singleton or releasable behaviour.
 */
package com.solsaria.system;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceInfoInteractor__Factory implements Factory<com.solsaria.system.DeviceInfoInteractor> {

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
  public com.solsaria.system.DeviceInfoInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If ContextHolder is itself built through ContextHolder__Factory, this lookup also needs a
    // Context in the scope.
    com.solsaria.system.ContextHolder contextHolder = targetScope.getInstance(com.solsaria.system.ContextHolder.class);
    return new com.solsaria.system.DeviceInfoInteractor(contextHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
