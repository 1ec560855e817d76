/*
 * Sets the debug field of a constructed NotificationsDebugFragment to the DebugSettingsHolder that
 * the given scope resolves.
 */
package com.solsaria.ui.debug.notifications;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.notifications.NotificationsDebugFragment> {

  @Override public void inject(com.solsaria.ui.debug.notifications.NotificationsDebugFragment target, Scope scope) { 
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }

}
