/*
 * Creates AgentDebugPresenter objects through constructor injection. createInstance passes a
 * FlowRouter and a DebugSettingsHolder resolved from the given scope, in parameter order. The
 * annotation flags all return false, and the target scope is the incoming one.
 */
package com.solsaria.ui.debug.agent;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentDebugPresenter__Factory implements Factory<com.solsaria.ui.debug.agent.AgentDebugPresenter> {


	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation()
	{
		return false;
	}

	@Override
	public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override 
	public boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasSingletonAnnotation() {
		return false;
	}



	@Override
	public com.solsaria.ui.debug.agent.AgentDebugPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The presenter and AgentDebugFragment resolve DebugSettingsHolder separately; they share
		// an instance only if the scope binds it that way.
		com.solsaria.ui.debug.agent.AgentDebugPresenter component =
				new com.solsaria.ui.debug.agent.AgentDebugPresenter(scope.getInstance(com.valsarex.system.navigation.FlowRouter.class), scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class));
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
