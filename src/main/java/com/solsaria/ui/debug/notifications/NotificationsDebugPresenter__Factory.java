/*
 * Builds NotificationsDebugPresenter through its constructor alone. It passes in a FlowRouter, a
 * DebugSettingsHolder and a NotificationMessageManager, all taken from the caller's scope. No
 * member injector runs afterwards, and every annotation query returns false.
 */
package com.solsaria.ui.debug.notifications;

import com.solsaria.notifications.NotificationMessageManager;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsDebugPresenter__Factory implements Factory<com.solsaria.ui.debug.notifications.NotificationsDebugPresenter> {

  @Override public com.solsaria.ui.debug.notifications.NotificationsDebugPresenter createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // The three dependencies are resolved in the constructor's parameter order before the
    // presenter exists, so each must be available from toScope.
    return new com.solsaria.ui.debug.notifications.NotificationsDebugPresenter(toScope.getInstance(FlowRouter.class), toScope.getInstance(DebugSettingsHolder.class), toScope.getInstance(NotificationMessageManager.class));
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
