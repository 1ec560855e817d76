/*
 * Writes AboutAgentFragment's two fields straight from the scope after the fragment exists.
 * Because it assigns them directly, those fields cannot be private, and any values they already
 * held are replaced.
 */
package com.solsaria.features.agent.ui.about;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AboutAgentFragment__MemberInjector implements MemberInjector<AboutAgentFragment> {
  @Override
  public void inject(AboutAgentFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }

}
