/*
 * Produces ValuationStartLandingFragment objects in the same two steps as the other fragment
 * factories: construct with no arguments, then inject fields from the scope. Every flag method
 * answers false, leaving the object unscoped and not a singleton.
 */
package com.solsaria.features.estimate.ui.start;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationStartLandingFragment__Factory implements Factory<ValuationStartLandingFragment> {

	/**
	 * Created once with this factory and used for each fragment it builds.
	 */
	private MemberInjector<ValuationStartLandingFragment> memberInjector = new ValuationStartLandingFragment__MemberInjector();

	@Override
	public ValuationStartLandingFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		ValuationStartLandingFragment valuationStartLandingFragment = new ValuationStartLandingFragment();
		// Fields are filled only after construction, because the fragment has no constructor that
		// takes its dependencies.
		memberInjector.inject(valuationStartLandingFragment, scope);
		return valuationStartLandingFragment;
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
