/*
 * Fills MvpFlowDialogFragment's navigatorHolder field with the Cicerone NavigatorHolder that the
 * given Toothpick scope resolves.
 */
package com.valsarex.system.mvp;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MvpFlowDialogFragment__MemberInjector implements MemberInjector<MvpFlowDialogFragment> {
  @Override
  public void inject(MvpFlowDialogFragment target, Scope scope) {
    target.navigatorHolder = scope.getInstance(com.github.terrakok.cicerone.NavigatorHolder.class);
  }
}
