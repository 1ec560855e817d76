/*
 * Creates a NotificationMessageManager for Toothpick from the single Context held by the
 * requesting scope. With every annotation flag false, each request builds a fresh manager.
 */
package com.solsaria.notifications;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationMessageManager__Factory implements Factory<NotificationMessageManager> {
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

  @Override
  public NotificationMessageManager createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // The scope must bind android.content.Context. Which Context object arrives here depends
    // entirely on how that scope was set up.
    android.content.Context context = toScope.getInstance(android.content.Context.class) ;
    return new NotificationMessageManager(
      context
    );
  }
}
