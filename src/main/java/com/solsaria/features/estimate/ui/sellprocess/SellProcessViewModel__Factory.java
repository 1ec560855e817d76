/*
 * Creates SellProcessViewModel through constructor injection, resolving all eleven arguments from
 * the scope given to createInstance. The lookups are written in the exact order of the
 * constructor's parameters, so adding, removing or reordering a parameter there needs the same
 * change here. Unlike the fragment factories, no member injector runs after construction. All the
 * flag methods return false, so nothing marks the view model as a singleton, releasable or tied to
 * a scope.
 */
package com.solsaria.features.estimate.ui.sellprocess;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class SellProcessViewModel__Factory implements Factory<SellProcessViewModel> {

	@Override
	public SellProcessViewModel createInstance(Scope scope) {
		// getTargetScope is the identity, so every lookup below, including the one that yields a
		// Scope, goes to the caller's scope.
		scope = getTargetScope(scope);
		// The first argument is the PrimitiveWrapper bound under the name
		// "com.solsaria.toothpick.PropertyId", and an unnamed binding does not match it. Scope
		// is looked up as a binding like the other arguments.
		return new SellProcessViewModel(
				scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.PropertyId"),
				scope.getInstance(FlowRouter.class),
				scope.getInstance(ResourceManager.class),
				scope.getInstance(SchedulerProvider.class),
				scope.getInstance(ValuationInteractor.class),
				scope.getInstance(UserProfileInteractor.class),
				scope.getInstance(AuthInteractor.class),
				scope.getInstance(ResultBus.class),
				scope.getInstance(UiLocalizer.class),
				scope.getInstance(Scope.class),
				scope.getInstance(EventDispatcher.class));
	}

	/**
	 * The scope is returned unchanged; creation is never redirected to another scope.
	 */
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
