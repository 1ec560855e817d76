/*
 * Fills the errorHandler field of an existing UserBlockFragment from a Toothpick scope.
 */
package com.solsaria.features.myhome.ui.menu.userblock;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserBlockFragment__MemberInjector implements MemberInjector<com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment> {
  @Override
  public void inject(com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment target, Scope scope) {
    // Assigns straight to the field, so the field must stay non-private and visible from this
    // package.
    target.errorHandler = (com.solsaria.model.common.ErrorHandler) scope.getInstance(com.solsaria.model.common.ErrorHandler.class);
  }
}
