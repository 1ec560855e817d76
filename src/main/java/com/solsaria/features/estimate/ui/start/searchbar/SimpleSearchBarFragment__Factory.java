/*
 * Makes SimpleSearchBarFragment objects: the fragment is built with its no-argument constructor,
 * then its single injected field is set from the scope by the held member injector. All the flag
 * methods return false, so the fragment is unscoped and not a singleton.
 */
package com.solsaria.features.estimate.ui.start.searchbar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimpleSearchBarFragment__Factory implements Factory<SimpleSearchBarFragment> {

	private MemberInjector<SimpleSearchBarFragment> memberInjector = new SimpleSearchBarFragment__MemberInjector();

	@Override
	public SimpleSearchBarFragment createInstance(Scope scope) {
		scope = getTargetScope(scope);
		SimpleSearchBarFragment simpleSearchBarFragment = new SimpleSearchBarFragment();
		// Without this step the fragment's schedulers field would stay unset.
		memberInjector.inject(simpleSearchBarFragment, scope);
		return simpleSearchBarFragment;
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
