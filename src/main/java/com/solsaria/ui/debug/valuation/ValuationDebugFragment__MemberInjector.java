/*
 * Fills a ValuationDebugFragment's debug field with the DebugSettingsHolder resolved from the
 * given scope.
 */
package com.solsaria.ui.debug.valuation;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationDebugFragment__MemberInjector implements MemberInjector<ValuationDebugFragment> {
  @Override public void inject(ValuationDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
