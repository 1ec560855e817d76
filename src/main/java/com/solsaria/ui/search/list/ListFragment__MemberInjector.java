/*
 * Fills four fields of an existing ListFragment by resolving each one by type from the scope
 * passed to inject.
 */
package com.solsaria.ui.search.list;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListFragment__MemberInjector implements MemberInjector<ListFragment> {
  @Override
  public void inject(ListFragment target, Scope scope) {
    // The fields are assigned directly, so each must be visible from this package rather than
    // private.
    target.resourceManager = scope.getInstance(ResourceManager.class);
    // The field named debug receives a DebugSettingsHolder.
    target.debug = scope.getInstance(DebugSettingsHolder.class);
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }
}
