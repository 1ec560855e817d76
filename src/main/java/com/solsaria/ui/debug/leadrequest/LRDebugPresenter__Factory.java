/*
 * Builds LRDebugPresenter in two steps. It takes a FlowRouter from the scope for the constructor,
 * then runs LRDebugPresenter__MemberInjector to set the remaining field. Because the constructor
 * runs first, the injected field is not yet set while the constructor executes.
 */
package com.solsaria.ui.debug.leadrequest;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LRDebugPresenter__Factory implements Factory<com.solsaria.ui.debug.leadrequest.LRDebugPresenter> {
  private MemberInjector<com.solsaria.ui.debug.leadrequest.LRDebugPresenter> memberInjector = new com.solsaria.ui.debug.leadrequest.LRDebugPresenter__MemberInjector();

  @Override public com.solsaria.ui.debug.leadrequest.LRDebugPresenter createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // The FlowRouter is looked up before the object exists, so it must be available from this
    // scope.
    com.solsaria.ui.debug.leadrequest.LRDebugPresenter target = new com.solsaria.ui.debug.leadrequest.LRDebugPresenter(toScope.getInstance(FlowRouter.class));
    memberInjector.inject(target, toScope);
    return target;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five flags below all report false, so this factory adds no singleton, releasable or scope
   * rules of its own.
   */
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
