/*
 * Builds a DisplayDebugPresenter from a FlowRouter, the DebugSettingsHolder and a
 * GlobalStateController, all resolved from the incoming scope and handed to its constructor.
 * Because getTargetScope returns that scope unchanged and no scope or singleton flag is set, a new
 * presenter is built on each call.
 */
package com.solsaria.ui.debug.display;

import com.solsaria.model.common.GlobalStateController;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DisplayDebugPresenter__Factory implements Factory<DisplayDebugPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public DisplayDebugPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    DebugSettingsHolder debug = targetScope.getInstance(DebugSettingsHolder.class);
    GlobalStateController globalStateController = targetScope.getInstance(GlobalStateController.class);
    // All three dependencies arrive through the constructor, so no member-injection step follows.
    return new DisplayDebugPresenter(router, debug, globalStateController);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
