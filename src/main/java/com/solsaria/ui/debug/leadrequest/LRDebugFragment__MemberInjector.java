/*
 * Sets the debug field of an already constructed LRDebugFragment to the DebugSettingsHolder that
 * the given scope provides. It sets no other field.
 */
package com.solsaria.ui.debug.leadrequest;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LRDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.leadrequest.LRDebugFragment> {

  @Override public void inject(com.solsaria.ui.debug.leadrequest.LRDebugFragment target, Scope scope) { 
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }

}
