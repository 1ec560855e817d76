/*
 * Sets the regionalSettingsHolder field of an already constructed DeveloperFragment from the
 * RegionalSettingsHolder binding in the given scope.
 */
package com.solsaria.features.projects.developer;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeveloperFragment__MemberInjector implements MemberInjector<DeveloperFragment> {
  @Override
  public void inject(DeveloperFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }
}
