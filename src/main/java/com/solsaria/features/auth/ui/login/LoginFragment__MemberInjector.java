/*
 * Sets LoginFragment's config field to the AppConfig instance that the given scope resolves.
 */
package com.solsaria.features.auth.ui.login;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class LoginFragment__MemberInjector implements MemberInjector<LoginFragment> {

	@Override
	public void inject(LoginFragment target, Scope scope) {
		target.config = scope.getInstance(AppConfig.class);
	}

}
