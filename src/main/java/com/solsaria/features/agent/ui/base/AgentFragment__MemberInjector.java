/*
 * Fills AgentFragment's ResourceManager and DebugSettingsHolder fields from the scope after the
 * fragment is constructed. The direct assignment means neither field can be private.
 */
package com.solsaria.features.agent.ui.base;

import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AgentFragment__MemberInjector implements MemberInjector<AgentFragment> {
  @Override
  public void inject(AgentFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
    target.debugSettingsHolder = scope.getInstance(DebugSettingsHolder.class);
  }

}
