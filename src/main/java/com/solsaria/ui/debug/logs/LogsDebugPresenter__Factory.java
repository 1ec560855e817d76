/*
 * Builds LogsDebugPresenter through its constructor alone, passing in the FlowRouter that the
 * scope provides. Unlike the fragment factories, it holds no member injector, so nothing is set
 * after construction. Every annotation query returns false.
 */
package com.solsaria.ui.debug.logs;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class LogsDebugPresenter__Factory implements Factory<com.solsaria.ui.debug.logs.LogsDebugPresenter> {

  @Override public com.solsaria.ui.debug.logs.LogsDebugPresenter createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    return new com.solsaria.ui.debug.logs.LogsDebugPresenter(toScope.getInstance(FlowRouter.class));
  }

  /**
   * The scope is returned unchanged, so the FlowRouter comes from the caller's scope.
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
