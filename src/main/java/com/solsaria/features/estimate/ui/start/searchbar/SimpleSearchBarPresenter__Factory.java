/*
 * Builds SimpleSearchBarPresenter by constructor injection, resolving a search-request interactor
 * and a valuation interactor from the scope. No member injector runs. The false flags mean the
 * presenter is not kept as a singleton or tied to a scope.
 */
package com.solsaria.features.estimate.ui.start.searchbar;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SimpleSearchBarPresenter__Factory implements Factory<SimpleSearchBarPresenter> {

	@Override
	public SimpleSearchBarPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The argument order, search interactor first and valuation interactor second, must match
		// the presenter's constructor.
		return new SimpleSearchBarPresenter(scope.getInstance(SearchRequestInteractor.class),
				scope.getInstance(ValuationInteractor.class));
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
