/*
 * Creates ValuationStartViewModel by resolving its nine constructor arguments from the scope, with
 * no field injection afterwards. Each argument is looked up by type alone, with no named binding.
 * The lookup order must match the constructor's parameter order. Because all the flag methods
 * return false, the view model is not marked singleton, releasable or scoped.
 */
package com.solsaria.features.estimate.ui.start;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.system.ResourceManager;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ValuationStartViewModel__Factory implements Factory<ValuationStartViewModel> {

	@Override
	public ValuationStartViewModel createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The scope passed in is also requested as a binding for the last argument, Scope.class,
		// rather than passed on directly, so the view model gets whatever Scope binding the lookup
		// returns.
		return new ValuationStartViewModel(scope.getInstance(FlowRouter.class),
				scope.getInstance(ResourceManager.class),
				scope.getInstance(SchedulerProvider.class),
				scope.getInstance(ValuationInteractor.class),
				scope.getInstance(PlaceSuggestionInteractor.class),
				scope.getInstance(LocaleSettingsHolder.class),
				scope.getInstance(AuthInteractor.class),
				scope.getInstance(ResultBus.class),
				scope.getInstance(Scope.class));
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
