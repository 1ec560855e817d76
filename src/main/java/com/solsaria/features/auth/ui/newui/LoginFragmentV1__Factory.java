/*
 * Builds LoginFragmentV1 instances for Toothpick: createInstance constructs the fragment, then a
 * LoginFragmentV1__MemberInjector fills its fields from the same scope. Every annotation query
 * returns false, so this factory declares no scope, singleton or releasable behavior.
 */
package com.solsaria.features.auth.ui.newui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginFragmentV1__Factory implements Factory<LoginFragmentV1> {

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * One stateless injector instance is reused for every fragment this factory creates.
	 */
	private MemberInjector<LoginFragmentV1> memberInjector = new LoginFragmentV1__MemberInjector();

	@Override
	public LoginFragmentV1 createInstance(Scope scope) {
		scope = getTargetScope(scope);
		LoginFragmentV1 target = new LoginFragmentV1();
		// The constructor runs before config is assigned, so config must not be used during
		// construction.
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
