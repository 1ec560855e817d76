/*
 * Fills three fields of an already constructed AppFirebaseMessagingService from the given scope:
 * the message manager, debug settings and event dispatcher. It assigns the fields directly, so
 * they must stay visible to this package.
 */
package com.solsaria.notifications.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFirebaseMessagingService__MemberInjector implements MemberInjector<AppFirebaseMessagingService> {
  @Override
  public void inject(AppFirebaseMessagingService target, Scope scope) {
    target.manager = scope.getInstance(com.solsaria.notifications.NotificationMessageManager.class) ;
    target.debug = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class) ;
    target.eventDispatcher = scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class) ;
  }
}
