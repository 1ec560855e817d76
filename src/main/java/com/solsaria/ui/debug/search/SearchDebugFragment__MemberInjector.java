/*
 * Fills a SearchDebugFragment's debug field with the DebugSettingsHolder resolved from the passed
 * scope.
 */
package com.solsaria.ui.debug.search;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchDebugFragment__MemberInjector implements MemberInjector<SearchDebugFragment> {
  @Override public void inject(SearchDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
