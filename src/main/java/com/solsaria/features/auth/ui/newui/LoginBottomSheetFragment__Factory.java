/*
 * Builds LoginBottomSheetFragment instances for Toothpick. createInstance calls the no-argument
 * constructor and then has a LoginBottomSheetFragment__MemberInjector set the fragment's fields
 * from the same scope. Because every annotation query returns false, this factory marks the
 * fragment as neither scoped, singleton nor releasable.
 */
package com.solsaria.features.auth.ui.newui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginBottomSheetFragment__Factory implements Factory<LoginBottomSheetFragment> {

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * Shared by all createInstance calls; the injector class holds no fields.
	 */
	private MemberInjector<LoginBottomSheetFragment> memberInjector = new LoginBottomSheetFragment__MemberInjector();

	@Override
	public LoginBottomSheetFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		LoginBottomSheetFragment target = new LoginBottomSheetFragment();
		// Fields are set after construction, so the fragment's constructor cannot rely on config.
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
