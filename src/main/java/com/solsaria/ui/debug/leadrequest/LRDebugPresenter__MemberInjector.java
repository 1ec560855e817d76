/*
 * Sets the debug field of a constructed LRDebugPresenter to the scope's DebugSettingsHolder. This
 * step runs only after construction.
 */
package com.solsaria.ui.debug.leadrequest;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LRDebugPresenter__MemberInjector implements MemberInjector<com.solsaria.ui.debug.leadrequest.LRDebugPresenter> {

  @Override public void inject(com.solsaria.ui.debug.leadrequest.LRDebugPresenter target, Scope scope) { 
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }

}
