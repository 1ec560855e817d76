/*
 * Fills a SearchesDebugFragment's debug field with the DebugSettingsHolder looked up in the given
 * scope.
 */
package com.solsaria.ui.debug.searches;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchesDebugFragment__MemberInjector implements MemberInjector<SearchesDebugFragment> {
  @Override public void inject(SearchesDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
