/*
 * Sets LetsConnectFragment's single injected field, the UI localizer, by type lookup in the given
 * scope.
 */
package com.solsaria.features.agent.ui.letsconnect;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LetsConnectFragment__MemberInjector implements MemberInjector<LetsConnectFragment> {

  @Override public void inject(LetsConnectFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
