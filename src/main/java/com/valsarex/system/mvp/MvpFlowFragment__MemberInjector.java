/*
 * Injects the Cicerone NavigatorHolder from the supplied Toothpick scope into an existing
 * MvpFlowFragment's navigatorHolder field.
 */
package com.valsarex.system.mvp;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvpFlowFragment__MemberInjector implements MemberInjector<MvpFlowFragment> {
  @Override
  public void inject(MvpFlowFragment target, Scope scope) {
    target.navigatorHolder = scope.getInstance(com.github.terrakok.cicerone.NavigatorHolder.class);
  }
}
