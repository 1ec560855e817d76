/*
 * Creates DebugSettingsHolder objects by passing a Context and a Gson from the scope to the
 * constructor. AppActivity, AgentDebugFragment and AgentDebugPresenter all request this type.
 * hasSingletonAnnotation returns false, so whether those users share one holder depends on how the
 * scope binds it.
 */
package com.solsaria.ui.debug;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugSettingsHolder__Factory implements Factory<com.solsaria.ui.debug.DebugSettingsHolder> {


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
	public com.solsaria.ui.debug.DebugSettingsHolder createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The Context and Gson instances come from whatever the scope binds for those exact types.
		com.solsaria.ui.debug.DebugSettingsHolder component =
				new com.solsaria.ui.debug.DebugSettingsHolder(scope.getInstance(android.content.Context.class), scope.getInstance(com.google.gson.Gson.class));
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
