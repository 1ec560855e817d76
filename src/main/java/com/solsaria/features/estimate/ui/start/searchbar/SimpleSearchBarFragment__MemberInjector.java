/*
 * Sets the search bar fragment's schedulers field to the SchedulerProvider resolved from the
 * scope.
 */
package com.solsaria.features.estimate.ui.start.searchbar;

import schedulers.SchedulerProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimpleSearchBarFragment__MemberInjector implements MemberInjector<SimpleSearchBarFragment> {

	@Override
	public void inject(SimpleSearchBarFragment target, Scope scope) {
		target.schedulers = scope.getInstance(SchedulerProvider.class);
	}
}
