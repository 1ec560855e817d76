/*
 * Builds MapDebugPresenter through its constructor only, passing a FlowRouter and a
 * DebugSettingsHolder, both from the caller's scope. It has no member injector, so nothing is set
 * afterwards. All annotation queries return false.
 */
package com.solsaria.ui.debug.map;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class MapDebugPresenter__Factory implements Factory<com.solsaria.ui.debug.map.MapDebugPresenter> {

  @Override public com.solsaria.ui.debug.map.MapDebugPresenter createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // FlowRouter is resolved before DebugSettingsHolder, matching the constructor's parameter
    // order.
    return new com.solsaria.ui.debug.map.MapDebugPresenter(toScope.getInstance(FlowRouter.class), toScope.getInstance(DebugSettingsHolder.class));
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
