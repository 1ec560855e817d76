/*
 * Creates a ReconnectRequestViewModel for Toothpick by resolving its twelve constructor
 * dependencies from the requesting scope, including a SchedulerProvider and an AppConfig, and
 * passing them positionally. The view model receives AppConfig as a constructor argument, while
 * the fragments in this package receive it through field injection. Each createInstance call
 * builds a new instance, and every annotation query returns false, so this factory declares no
 * scope, singleton or releasable behavior.
 */
package com.solsaria.features.auth.ui.reconnectrequest;

import myhome.MyHomeInteractor;

import schedulers.SchedulerProvider;

import app.config.AppConfig;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class ReconnectRequestViewModel__Factory implements Factory<ReconnectRequestViewModel> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// The caller's scope is used directly, so all twelve bindings must be reachable from it or
		// from its parents.
		return scope;
	}

	@Override
	public ReconnectRequestViewModel createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The arguments are evaluated left to right, so the lookups run in the listed order and
		// stop at the first one that fails. Each position must match the ReconnectRequestViewModel
		// constructor parameter at the same index.
		return new ReconnectRequestViewModel(
				scope.getInstance(SchedulerProvider.class),
				scope.getInstance(EventDispatcher.class),
				scope.getInstance(UserProfileInteractor.class),
				scope.getInstance(MyHomeInteractor.class),
				scope.getInstance(AppConfig.class),
				scope.getInstance(SavedSearchControlInteractor.class),
				scope.getInstance(ResourceManager.class),
				scope.getInstance(RegionalSettingsHolder.class),
				scope.getInstance(GTMTrackingRepo.class),
				scope.getInstance(AuthInteractor.class),
				scope.getInstance(ErrorHandler.class),
				scope.getInstance(FavStore.class));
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
