/*
 * Builds a ProfileDebugPresenter purely through its constructor. createInstance resolves a
 * FlowRouter and a DebugSettingsHolder from the scope and passes them in that order. No member
 * injector runs, so every dependency the presenter gets arrives as a constructor argument.
 */
package com.solsaria.ui.debug.profile;

import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileDebugPresenter__Factory implements Factory<ProfileDebugPresenter> {
  @Override public ProfileDebugPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so both lookups use exactly the scope
    // handed to createInstance.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    ProfileDebugPresenter profileDebugPresenter = new ProfileDebugPresenter(flowRouter, debugSettingsHolder);
    return profileDebugPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope flag is set, so each call yields a new presenter.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
