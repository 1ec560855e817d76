/*
 * Sets LoginFragmentV1's config field from the AppConfig instance that the given scope provides.
 */
package com.solsaria.features.auth.ui.newui;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class LoginFragmentV1__MemberInjector implements MemberInjector<LoginFragmentV1> {

	@Override
	public void inject(LoginFragmentV1 target, Scope scope) {
		target.config = scope.getInstance(AppConfig.class);
	}

}
