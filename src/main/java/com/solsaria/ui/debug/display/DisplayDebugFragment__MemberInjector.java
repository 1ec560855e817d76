/*
 * Resolves DebugSettingsHolder from the given scope and stores it in the fragment's debug field;
 * its factory invokes this once per created fragment.
 */
package com.solsaria.ui.debug.display;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DisplayDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.display.DisplayDebugFragment> {
  @Override
  public void inject(com.solsaria.ui.debug.display.DisplayDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
