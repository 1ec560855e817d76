/*
 * Builds LoginFragment instances for the Toothpick injector: createInstance constructs the
 * fragment with its no-argument constructor and then hands it to a LoginFragment__MemberInjector,
 * which fills its fields from the same scope. Every annotation query returns false, so this
 * factory declares no scope, singleton or releasable behavior.
 */
package com.solsaria.features.auth.ui.login;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginFragment__Factory implements Factory<LoginFragment> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// The scope passed in is used unchanged, so field lookups happen in whichever scope
		// requested the fragment.
		return scope;
	}

	/**
	 * A single injector serves every createInstance call; it keeps no state of its own between
	 * targets.
	 */
	private MemberInjector<LoginFragment> memberInjector = new LoginFragment__MemberInjector();

	@Override
	public LoginFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		LoginFragment target = new LoginFragment();
		// Injection runs only after the constructor returns, so config is not yet set while the
		// fragment is being constructed.
		memberInjector.inject(target, scope);
		return target;
	}

	@Override
	public boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasSingletonAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation() {
		return false;
	}
}
