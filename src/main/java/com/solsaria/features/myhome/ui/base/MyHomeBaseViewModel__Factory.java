/*
 * Toothpick builds MyHomeBaseViewModel here from a flow router and the menu show/hide interactor,
 * both looked up in the requesting scope in that order; getTargetScope keeps that scope and the
 * flags report no annotations.
 */
package com.solsaria.features.myhome.ui.base;

import toothpick.Factory;
import toothpick.Scope;

/** Builds MyHomeBaseViewModel from the constructor's dependencies in the given scope; nothing is cached. */
public final class MyHomeBaseViewModel__Factory implements Factory<MyHomeBaseViewModel> {
  @Override public MyHomeBaseViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new view model is built on every call; the router and interactor are whatever the scope
    // binds for those types.
    return new MyHomeBaseViewModel(
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        targetScope.getInstance(com.solsaria.features.myhome.domain.MenuShowHideInteractor.class));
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
