/*
 * Sets a SearchesDebugPresenter's debug field to the DebugSettingsHolder taken from the passed
 * scope.
 */
package com.solsaria.ui.debug.searches;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchesDebugPresenter__MemberInjector implements MemberInjector<SearchesDebugPresenter> {
  @Override public void inject(SearchesDebugPresenter target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
