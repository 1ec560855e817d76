/*
 * Creates GsonProvider objects with its no-argument constructor. createInstance ignores the scope
 * it receives because there are no dependencies to resolve. Every annotation flag is false, so no
 * scope, singleton or releasable handling is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class GsonProvider__Factory implements Factory<com.solsaria.toothpick.GsonProvider> {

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
  public com.solsaria.toothpick.GsonProvider createInstance(Scope scope) {
    return new com.solsaria.toothpick.GsonProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
