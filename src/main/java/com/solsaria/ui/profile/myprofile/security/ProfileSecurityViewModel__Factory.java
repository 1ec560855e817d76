/*
 * Supplies ProfileSecurityViewModel objects to Toothpick, resolving one FlowRouter from the given
 * scope and constructing a new view model with it on each call.
 */
package com.solsaria.ui.profile.myprofile.security;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileSecurityViewModel__Factory implements Factory<ProfileSecurityViewModel> {
  @Override
  public ProfileSecurityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the FlowRouter lookup throws, no view model is constructed.
    FlowRouter flowRouter1 = targetScope.getInstance(FlowRouter.class);
    return new ProfileSecurityViewModel(flowRouter1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * The scope is returned unchanged, so the FlowRouter lookup uses the caller's own scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
