/*
 * Assigns ListingsAgentFragment's localizer, resource manager and debug settings fields by type
 * lookups in the given scope.
 */
package com.solsaria.features.agent.ui.listings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListingsAgentFragment__MemberInjector
    implements MemberInjector<ListingsAgentFragment> {

  @Override public void inject(ListingsAgentFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    // If an earlier lookup throws, this field and the debug field are never set.
    target.resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
    target.debug = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
  }
}
