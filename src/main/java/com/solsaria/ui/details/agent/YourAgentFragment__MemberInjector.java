/*
 * Toothpick member injector for YourAgentFragment: inject sets regionalSettingsHolder by looking
 * it up in the given scope.
 */
package com.solsaria.ui.details.agent;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class YourAgentFragment__MemberInjector implements MemberInjector<YourAgentFragment> {
  @Override
  public void inject(YourAgentFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }
}
