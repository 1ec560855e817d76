/*
 * Fills the navigatorHolder field of an MvvmFlowFragment with the NavigatorHolder instance that
 * the given Toothpick scope provides.
 */
package com.valsarex.system.mvvm;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvvmFlowFragment__MemberInjector implements MemberInjector<MvvmFlowFragment> {
  @Override
  public void inject(MvvmFlowFragment target, Scope scope) {
    target.navigatorHolder = scope.getInstance(com.github.terrakok.cicerone.NavigatorHolder.class);
  }
}
