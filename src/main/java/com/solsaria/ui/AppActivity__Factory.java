/*
 * Builds AppActivity objects for Toothpick. The no-argument constructor runs first, then
 * AppActivity__MemberInjector fills the fields from the same scope. Every annotation flag returns
 * false, and getTargetScope returns the scope it is given.
 */
package com.solsaria.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__Factory implements Factory<com.solsaria.ui.AppActivity> {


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

	private MemberInjector<com.solsaria.ui.AppActivity> memberInjector =
			new AppActivity__MemberInjector();

	@Override
	public com.solsaria.ui.AppActivity createInstance(Scope scope) {
		scope = getTargetScope(scope);
		com.solsaria.ui.AppActivity component =
				new com.solsaria.ui.AppActivity();
		// Fields are set only after the constructor returns, so the constructor cannot use any
		// injected field.
		memberInjector.inject(component,scope);
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
