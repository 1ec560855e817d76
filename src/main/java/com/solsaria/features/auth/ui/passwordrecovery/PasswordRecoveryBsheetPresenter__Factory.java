/*
 * Constructs a PasswordRecoveryBsheetPresenter for Toothpick by resolving its four constructor
 * dependencies from the requesting scope. A new presenter is built on every call. Every annotation
 * query returns false, so this factory declares no scope, singleton or releasable behavior.
 */
package com.solsaria.features.auth.ui.passwordrecovery;

import com.solsaria.features.auth.domain.PasswordRecoveryInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.navigation.ResultBus;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryBsheetPresenter__Factory implements Factory<PasswordRecoveryBsheetPresenter> {

	@Override
	public Scope getTargetScope(Scope scope) {
		// Lookups use the caller's own scope, so screen-specific bindings must be installed in
		// that scope or in one of its parents.
		return scope;
	}

	@Override
	public PasswordRecoveryBsheetPresenter createInstance(Scope scope) {
		scope = getTargetScope(scope);
		// PasswordRecoveryParams is resolved like any other dependency, so it must be bound before
		// the presenter is requested. The arguments are evaluated left to right and must follow
		// the constructor's parameter order.
		return new PasswordRecoveryBsheetPresenter(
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
