/*
 * Assigns the presenter's debug field from the scope's DebugSettingsHolder;
 * DebugDelaysPresenter__Factory runs it after construction.
 */
package com.solsaria.ui.debug.delays;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugDelaysPresenter__MemberInjector implements MemberInjector<DebugDelaysPresenter> {
  @Override
  public void inject(DebugDelaysPresenter target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
