/*
 * Does field injection for ProjectDetailsFragment. inject pulls ResourceManager,
 * DebugSettingsHolder, RegionalSettingsHolder, UiLocalizer and AppConfig from the given scope and
 * writes each one straight into a fragment field. Because the writes are direct, those fields must
 * stay visible to this package.
 */
package com.solsaria.features.projects.base;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class ProjectDetailsFragment__MemberInjector
    implements MemberInjector<com.solsaria.features.projects.base.ProjectDetailsFragment> {
  @Override public void inject(
      com.solsaria.features.projects.base.ProjectDetailsFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
    target.debugSettingsHolder = scope.getInstance(DebugSettingsHolder.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    // The config field is resolved by the AppConfig type alone, with no name qualifier.
    target.config = scope.getInstance(AppConfig.class);
  }
}
