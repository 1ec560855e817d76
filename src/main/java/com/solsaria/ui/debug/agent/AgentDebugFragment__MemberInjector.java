/*
 * Sets the fragment's debug field to the DebugSettingsHolder from the scope. No superclass
 * injector is called, so only this field is filled.
 */
package com.solsaria.ui.debug.agent;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.agent.AgentDebugFragment> {

	@Override
	public void inject(com.solsaria.ui.debug.agent.AgentDebugFragment target, Scope scope) {
		target.debug = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
	}
}
