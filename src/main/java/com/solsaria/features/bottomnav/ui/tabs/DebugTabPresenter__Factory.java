/*
 * Creates a DebugTabPresenter for Toothpick, injecting the FlowRouter bound in the requesting
 * scope. No scope or singleton flag is set.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugTabPresenter__Factory implements Factory<DebugTabPresenter> {
  @Override
  public DebugTabPresenter createInstance(Scope scope) {
    // The router is whichever FlowRouter the scope chain holds, so the presenter navigates within
    // that flow.
    FlowRouter flowRouter = getTargetScope(scope).getInstance(FlowRouter.class);
    return new DebugTabPresenter(flowRouter);
  }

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
}
