/*
 * Constructs a PasswordRecoveryPresenter for Toothpick by resolving its five constructor
 * dependencies from the requesting scope, with the FlowRouter first. Each createInstance call
 * performs fresh lookups and returns a new presenter. Every annotation query returns false, so
 * this factory declares no scope, singleton or releasable behavior.
 */
package com.solsaria.features.auth.ui.passwordrecovery;

import com.solsaria.features.auth.domain.PasswordRecoveryInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.navigation.ResultBus;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryPresenter__Factory implements Factory<PasswordRecoveryPresenter> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// The scope is not redirected, so the FlowRouter and PasswordRecoveryParams come from
		// whatever scope requested the presenter or from its parents.
		return scope;
	}

	@Override
	public PasswordRecoveryPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// The lookups run in the order listed, and a failure in one of them stops the remaining
		// lookups. The order also has to match the PasswordRecoveryPresenter constructor's
		// parameters.
		return new PasswordRecoveryPresenter(
				scope.getInstance(FlowRouter.class),
				scope.getInstance(PasswordRecoveryInteractor.class),
				scope.getInstance(ErrorHandler.class),
				scope.getInstance(PasswordRecoveryParams.class),
				scope.getInstance(ResultBus.class));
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
