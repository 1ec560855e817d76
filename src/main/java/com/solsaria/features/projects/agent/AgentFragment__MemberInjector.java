/*
 * Sets the regionalSettingsHolder field on an existing AgentFragment from a Toothpick scope,
 * overwriting any value already there.
 */
package com.solsaria.features.projects.agent;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentFragment__MemberInjector implements MemberInjector<com.solsaria.features.projects.agent.AgentFragment> {
  @Override
  public void inject(com.solsaria.features.projects.agent.AgentFragment target, Scope scope) {
    // Only this one field is touched.
    target.regionalSettingsHolder = (com.solsaria.features.regionalsettings.RegionalSettingsHolder) scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
  }
}
