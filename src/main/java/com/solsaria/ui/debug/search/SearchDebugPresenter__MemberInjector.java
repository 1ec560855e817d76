/*
 * Sets a SearchDebugPresenter's debug field to the DebugSettingsHolder obtained from the given
 * scope.
 */
package com.solsaria.ui.debug.search;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchDebugPresenter__MemberInjector implements MemberInjector<SearchDebugPresenter> {
  @Override public void inject(SearchDebugPresenter target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
