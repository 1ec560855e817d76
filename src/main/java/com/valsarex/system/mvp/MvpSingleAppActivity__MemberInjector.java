/*
 * Assigns MvpSingleAppActivity's navigatorHolder field the Cicerone NavigatorHolder instance
 * resolved from the supplied Toothpick scope.
 */
package com.valsarex.system.mvp;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvpSingleAppActivity__MemberInjector implements MemberInjector<MvpSingleAppActivity> {
  @Override
  public void inject(MvpSingleAppActivity target, Scope scope) {
    target.navigatorHolder = scope.getInstance(com.github.terrakok.cicerone.NavigatorHolder.class);
  }
}
