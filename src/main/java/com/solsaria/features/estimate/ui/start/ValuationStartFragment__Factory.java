/*
 * Creates a ValuationStartFragment with its no-argument constructor and then passes it to a member
 * injector, which assigns its fields from the scope. The flag methods all return false, so the
 * fragment carries no singleton, releasable or scope marking.
 */
package com.solsaria.features.estimate.ui.start;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationStartFragment__Factory implements Factory<ValuationStartFragment> {

	/**
	 * A single injector instance is held and reused on every createInstance call.
	 */
	private MemberInjector<ValuationStartFragment> memberInjector = new ValuationStartFragment__MemberInjector();

	@Override
	public ValuationStartFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		ValuationStartFragment valuationStartFragment = new ValuationStartFragment();
		// Injection runs before the fragment is returned, so callers receive it with its fields
		// already set.
		memberInjector.inject(valuationStartFragment, scope);
		return valuationStartFragment;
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
