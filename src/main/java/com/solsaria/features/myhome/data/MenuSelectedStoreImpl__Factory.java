/*
 * Toothpick builds the selected-menu store with the Android Context found in the requesting scope;
 * getTargetScope leaves that scope unchanged and the flags report no annotations.
 */
package com.solsaria.features.myhome.data;

import toothpick.Factory;
import toothpick.Scope;

/** Builds MenuSelectedStoreImpl from the constructor's dependencies in the given scope; nothing is cached. */
public final class MenuSelectedStoreImpl__Factory implements Factory<MenuSelectedStoreImpl> {
  @Override public MenuSelectedStoreImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is whatever the scope binds for android.content.Context, looked up on each
    // build.
    return new MenuSelectedStoreImpl(
        targetScope.getInstance(android.content.Context.class));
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
