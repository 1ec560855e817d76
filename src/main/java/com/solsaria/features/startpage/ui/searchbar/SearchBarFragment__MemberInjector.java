/*
 * Sets the fragment's schedulers field from the given scope. The direct assignment requires that
 * field to be visible within this package, so it cannot be private.
 */
package com.solsaria.features.startpage.ui.searchbar;

public final class SearchBarFragment__MemberInjector implements toothpick.MemberInjector<com.solsaria.features.startpage.ui.searchbar.SearchBarFragment> {
  @Override
  public void inject(com.solsaria.features.startpage.ui.searchbar.SearchBarFragment target, toothpick.Scope scope) {
    target.schedulers = scope.getInstance(schedulers.SchedulerProvider.class);
  }
}
