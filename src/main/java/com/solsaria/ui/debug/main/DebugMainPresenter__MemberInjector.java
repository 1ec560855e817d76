/*
 * Sets two fields on a constructed DebugMainPresenter: bottomNavInteractor from the scope, and
 * scope to whatever the scope returns when asked for the Scope type.
 */
package com.solsaria.ui.debug.main;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugMainPresenter__MemberInjector implements MemberInjector<com.solsaria.ui.debug.main.DebugMainPresenter> {

  @Override public void inject(com.solsaria.ui.debug.main.DebugMainPresenter target, Scope scope) { 
    target.bottomNavInteractor = scope.getInstance(BottomNavInteractor.class);
    target.scope = scope.getInstance(Scope.class);
  }

}
