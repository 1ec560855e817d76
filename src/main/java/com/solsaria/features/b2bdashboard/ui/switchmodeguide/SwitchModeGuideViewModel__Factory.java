/*
 * Makes the switch-mode guide view model from a single FlowRouter found in the given Toothpick
 * scope. The factory is unscoped, so each call builds a new instance.
 */
package com.solsaria.features.b2bdashboard.ui.switchmodeguide;

import toothpick.Factory;
import toothpick.Scope;

public final class SwitchModeGuideViewModel__Factory implements Factory<com.solsaria.features.b2bdashboard.ui.switchmodeguide.SwitchModeGuideViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.b2bdashboard.ui.switchmodeguide.SwitchModeGuideViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // If the scope and its parents bind no FlowRouter, getInstance throws and nothing is
    // constructed.
    return new com.solsaria.features.b2bdashboard.ui.switchmodeguide.SwitchModeGuideViewModel((com.valsarex.system.navigation.FlowRouter)scope.getInstance(com.valsarex.system.navigation.FlowRouter.class)
       	);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
