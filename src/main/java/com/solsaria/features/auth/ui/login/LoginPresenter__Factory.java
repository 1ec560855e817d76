/*
 * Creates a LoginPresenter for Toothpick by resolving each of its sixteen constructor dependencies
 * from the requesting scope and passing them in constructor order. Nothing is cached here: each
 * createInstance call repeats every lookup and builds a new presenter. Every annotation query
 * returns false, so this factory declares no scope, singleton or releasable behavior, and any
 * reuse of the presenter depends on how the injector is configured elsewhere.
 */
package com.solsaria.features.auth.ui.login;

import myhome.MyHomeInteractor;

import android.content.Context;

import com.solsaria.authorization.oauth.PKCELoginController;
import com.solsaria.features.auth.domain.UserRegisterationInteractor;
import com.solsaria.features.auth.ui.AuthParams;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.solsaria.utilities.notifier.Notifier;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginPresenter__Factory implements Factory<LoginPresenter> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// The caller's scope is returned as is, so every binding used below, including AuthParams
		// and Context, must be reachable from that scope or its parents.
		return scope;
	}

	@Override
	public LoginPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// Java evaluates these arguments left to right, so the lookups run in the order listed,
		// and the first one that fails stops construction before the later ones run. Each position
		// must match the corresponding LoginPresenter constructor parameter.
		return new LoginPresenter(
				scope.getInstance(FlowRouter.class),
				scope.getInstance(ErrorHandler.class),
				scope.getInstance(AuthInteractor.class),
				scope.getInstance(PKCELoginController.class),
				scope.getInstance(UserRegisterationInteractor.class),
				scope.getInstance(UserProfileInteractor.class),
				scope.getInstance(ResourceManager.class),
				scope.getInstance(ResultBus.class),
				scope.getInstance(EventDispatcher.class),
				scope.getInstance(GTMTrackingRepo.class),
				scope.getInstance(Context.class),
				scope.getInstance(Notifier.class),
				scope.getInstance(DebugSettingsHolder.class),
				scope.getInstance(MyHomeInteractor.class),
				scope.getInstance(FavStore.class),
				scope.getInstance(AuthParams.class));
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
