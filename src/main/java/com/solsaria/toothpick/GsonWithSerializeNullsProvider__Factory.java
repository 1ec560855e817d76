/*
 * Creates GsonWithSerializeNullsProvider objects with a no-argument constructor, so createInstance
 * never reads the scope it is passed. The annotation methods all return false, declaring no scope,
 * singleton or releasable handling.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class GsonWithSerializeNullsProvider__Factory implements Factory<com.solsaria.toothpick.GsonWithSerializeNullsProvider> {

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
  public com.solsaria.toothpick.GsonWithSerializeNullsProvider createInstance(Scope scope) {
    // Each call returns a fresh object, and this factory holds no cached instance.
    return new com.solsaria.toothpick.GsonWithSerializeNullsProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
