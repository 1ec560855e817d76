/*
 * Lets Toothpick construct SellTabFlowPresenter, whose only dependency, a FlowRouter, is looked up
 * in the scope passed in. getTargetScope returns that same scope, and the annotation flags all
 * report false.
 */
package com.solsaria.features.sell;

import toothpick.Factory;
import toothpick.Scope;

/** Builds SellTabFlowPresenter from the constructor's dependencies in the given scope; nothing is cached. */
public final class SellTabFlowPresenter__Factory implements Factory<SellTabFlowPresenter> {
  @Override public SellTabFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SellTabFlowPresenter(
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class));
  }

  /**
   * Resolving in the caller's scope ties the presenter's router to wherever the presenter is
   * requested.
   */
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
