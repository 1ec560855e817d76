/*
 * Fills the two injected fields of a DetailsDebugFragment, the scheduler provider and the debug
 * settings holder, from the scope passed by its factory.
 */
package com.solsaria.ui.debug.details;

import schedulers.SchedulerProvider;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.details.DetailsDebugFragment> {
  @Override
  public void inject(com.solsaria.ui.debug.details.DetailsDebugFragment target, Scope scope) {
    // The two lookups are independent, so their order carries no meaning.
    target.schedulers = scope.getInstance(SchedulerProvider.class);
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
