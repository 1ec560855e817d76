/*
 * Assigns the AppConfig instance resolved from the given scope to LoginBottomSheetFragment's
 * config field.
 */
package com.solsaria.features.auth.ui.newui;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class LoginBottomSheetFragment__MemberInjector implements MemberInjector<LoginBottomSheetFragment> {

	@Override
	public void inject(LoginBottomSheetFragment target, Scope scope) {
		target.config = scope.getInstance(AppConfig.class);
	}

}
