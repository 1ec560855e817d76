/*
 * Toothpick builds the menu show/hide interactor here; its constructor takes no arguments, so no
 * dependency is looked up, and the flags report no scope or singleton annotations.
 */
package com.solsaria.features.myhome.domain;

import toothpick.Factory;
import toothpick.Scope;

/** Builds MenuShowHideInteractor from the constructor's dependencies in the given scope; nothing is cached. */
public final class MenuShowHideInteractor__Factory implements Factory<MenuShowHideInteractor> {
  @Override public MenuShowHideInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call to createInstance returns a new interactor.
    return new MenuShowHideInteractor();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
