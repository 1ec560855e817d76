/*
 * Builds SellProcessFragment objects for the Toothpick injector in two steps: the no-argument
 * constructor runs, then a member injector fills the fragment's fields from the given scope. Every
 * flag method returns false, so the result is not marked singleton, releasable or scoped.
 */
package com.solsaria.features.estimate.ui.sellprocess;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SellProcessFragment__Factory implements Factory<SellProcessFragment> {

	private MemberInjector<SellProcessFragment> memberInjector = new SellProcessFragment__MemberInjector();

	@Override
	public SellProcessFragment createInstance(Scope scope) {
		// getTargetScope returns its argument, so field lookups use the caller's scope as passed.
		scope = getTargetScope(scope);
		SellProcessFragment sellProcessFragment = new SellProcessFragment();
		memberInjector.inject(sellProcessFragment, scope);
		return sellProcessFragment;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesReleasableAnnotation() {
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
	public boolean hasReleasableAnnotation() {
		return false;
	}
}
