/*
 * Fills the two injectable fields of a SearchBarFragment that the fragment factory has already
 * constructed.
 */
package com.solsaria.features.searchflow.ui.searchbar;

import schedulers.SchedulerProvider;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Field injection for SearchBarFragment
 */
public final class SearchBarFragment__MemberInjector implements MemberInjector<SearchBarFragment> {
  @Override public void inject(SearchBarFragment target, Scope scope) {
    // The fields are assigned directly, so they must stay non-private and visible within this
    // package.
    target.schedulers = scope.getInstance(SchedulerProvider.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }
}
