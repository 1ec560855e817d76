/*
 * Builds ReconnectBottomSheetFragment instances for Toothpick. createInstance uses the no-argument
 * constructor, then a ReconnectBottomSheetFragment__MemberInjector assigns the fragment's fields
 * from the same scope. Because every annotation query returns false, this factory gives the
 * fragment no scope, singleton or releasable marking.
 */
package com.solsaria.features.auth.ui.reconnectrequest;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReconnectBottomSheetFragment__Factory implements Factory<ReconnectBottomSheetFragment> {

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * The injector has no fields, so one instance can be shared by every created fragment.
	 */
	private MemberInjector<ReconnectBottomSheetFragment> memberInjector = new ReconnectBottomSheetFragment__MemberInjector();

	@Override
	public ReconnectBottomSheetFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		ReconnectBottomSheetFragment target = new ReconnectBottomSheetFragment();
		// config stays unset until this call, after the constructor has finished.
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
