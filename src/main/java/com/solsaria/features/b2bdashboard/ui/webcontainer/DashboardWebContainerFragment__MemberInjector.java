/*
 * Sets the fragment's uiLocalizer field from a Toothpick scope after the fragment has been
 * constructed.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardWebContainerFragment__MemberInjector implements MemberInjector<com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment> {
  @Override
  public void inject(com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment target, Scope scope) {
    // Writes the field directly, so it has to stay visible to this package. An unbound UiLocalizer
    // makes getInstance throw.
    target.uiLocalizer = (com.solsaria.features.localization.UiLocalizer)scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
