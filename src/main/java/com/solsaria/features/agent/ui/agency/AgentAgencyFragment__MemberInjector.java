/*
 * Sets AgentAgencyFragment's single injected field from the scope once the fragment exists. The
 * direct assignment means that field cannot be private.
 */
package com.solsaria.features.agent.ui.agency;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AgentAgencyFragment__MemberInjector implements MemberInjector<AgentAgencyFragment> {
  @Override
  public void inject(AgentAgencyFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
  }

}
