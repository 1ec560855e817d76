/*
 * Toothpick factory that creates a Notifier through its no-argument constructor and injects no
 * members. Each annotation query answers false, so the class is treated as unscoped and not a
 * singleton, and the caller's scope is kept as the target.
 */
package com.solsaria.utilities.notifier;

import toothpick.Factory;
import toothpick.Scope;

public final class Notifier__Factory implements Factory<Notifier> {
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
  public Notifier createInstance(Scope scope) {
    return new Notifier();
  }
}
