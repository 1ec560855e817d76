/*
 * Builds NotificationsDebugFragment objects by calling the no-argument constructor and then
 * running NotificationsDebugFragment__MemberInjector against the target scope. The target scope is
 * the caller's own scope. All annotation flags are false, so this factory adds no singleton,
 * releasable or scope binding.
 */
package com.solsaria.ui.debug.notifications;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsDebugFragment__Factory implements Factory<com.solsaria.ui.debug.notifications.NotificationsDebugFragment> {
  private MemberInjector<com.solsaria.ui.debug.notifications.NotificationsDebugFragment> memberInjector = new com.solsaria.ui.debug.notifications.NotificationsDebugFragment__MemberInjector();

  /**
   * Each call constructs a new fragment before injecting it, so the injected field is filled only
   * after the constructor has run.
   */
  @Override public com.solsaria.ui.debug.notifications.NotificationsDebugFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    com.solsaria.ui.debug.notifications.NotificationsDebugFragment target = new com.solsaria.ui.debug.notifications.NotificationsDebugFragment();
    memberInjector.inject(target, toScope);
    return target;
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
