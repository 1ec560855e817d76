/*
 * Creates AppPresenter objects for Toothpick through constructor injection alone; there is no
 * member injector. createInstance resolves the presenter's sixteen constructor dependencies from
 * one scope and passes them straight to the constructor. The annotation flags all return false, so
 * this factory marks the presenter as neither scoped, singleton nor releasable. Any change to the
 * constructor's parameters needs the same change in the argument list here.
 */
package com.solsaria.ui;

import app.config.AppConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class AppPresenter__Factory implements Factory<com.solsaria.ui.AppPresenter> {


	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonAnnotation()
	{
		return false;
	}

	@Override
	public boolean hasProvidesReleasableAnnotation() {
		return false;
	}

	@Override 
	public boolean hasReleasableAnnotation() {
		return false;
	}

	@Override
	public boolean hasSingletonAnnotation() {
		return false;
	}



	@Override
	public com.solsaria.ui.AppPresenter createInstance(Scope scope) {
		// getTargetScope returns its argument unchanged, so every lookup below goes to the scope
		// the caller passed in.
		scope = getTargetScope(scope);
		// Java evaluates the arguments left to right, so the types are requested in parameter
		// order, from Router through AppConfig. Swapping two parameters of the same type would
		// still compile but wire them wrongly.
		com.solsaria.ui.AppPresenter component =
				new com.solsaria.ui.AppPresenter(scope.getInstance(com.github.terrakok.cicerone.Router.class), scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsInteractor.class), scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class), scope.getInstance(com.solsaria.model.navigation.Coordinator.class), scope.getInstance(repository.PlaceSuggestionRepository.class), scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class), scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class), scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class), scope.getInstance(com.solsaria.notifications.domain.NotificationsInteractor.class), scope.getInstance(com.solsaria.system.ContextHolder.class), scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class), scope.getInstance(search.data.SearchInfoSetStore.class), scope.getInstance(com.solsaria.authorization.AuthModeManager.class), scope.getInstance(com.solsaria.model.navigation.ResultBus.class), scope.getInstance(com.solsaria.authorization.oauth.PKCELoginController.class), scope.getInstance(AppConfig.class));
		return component;
	}

	@Override
	public  Scope getTargetScope(Scope scope) {
		return scope;
	}
}
