/*
 * Injects a PropertiesListFragment's three fields by direct assignment from the given scope, which
 * requires those fields to be non-private and visible within this package.
 */
package com.solsaria.features.estimate.ui.propertieslist;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PropertiesListFragment__MemberInjector implements MemberInjector<PropertiesListFragment> {

  @Override
  public void inject(PropertiesListFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    // Assignments run in order, so if a later lookup throws, the earlier fields stay set.
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
