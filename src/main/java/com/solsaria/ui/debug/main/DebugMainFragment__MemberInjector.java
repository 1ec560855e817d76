/*
 * Sets debugSettings on a constructed DebugMainFragment to the DebugSettingsHolder from the given
 * scope.
 */
package com.solsaria.ui.debug.main;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugMainFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.main.DebugMainFragment> {

  @Override public void inject(com.solsaria.ui.debug.main.DebugMainFragment target, Scope scope) { 
    target.debugSettings = scope.getInstance(DebugSettingsHolder.class);
  }

}
