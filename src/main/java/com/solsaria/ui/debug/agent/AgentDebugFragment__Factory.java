/*
 * Builds AgentDebugFragment objects for Toothpick. The no-argument constructor runs first, then
 * AgentDebugFragment__MemberInjector sets the fragment's debug field from the same scope. All
 * annotation flags return false, and getTargetScope hands back the scope it receives.
 */
package com.solsaria.ui.debug.agent;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgentDebugFragment__Factory implements Factory<com.solsaria.ui.debug.agent.AgentDebugFragment> {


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

	/**
	 * One injector object is created per factory and reused on every createInstance call; it keeps
	 * no state between calls.
	 */
	private MemberInjector<com.solsaria.ui.debug.agent.AgentDebugFragment> memberInjector =
			new AgentDebugFragment__MemberInjector();

	@Override
	public com.solsaria.ui.debug.agent.AgentDebugFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		com.solsaria.ui.debug.agent.AgentDebugFragment component =
				new com.solsaria.ui.debug.agent.AgentDebugFragment();
		// debug is still unset while the constructor runs and is filled only here.
		memberInjector.inject(component,scope);
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
