/*
 * Fills ReconnectBottomSheetFragment's config field with the AppConfig instance resolved from the
 * given scope.
 */
package com.solsaria.features.auth.ui.reconnectrequest;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.config.AppConfig;

public final class ReconnectBottomSheetFragment__MemberInjector implements MemberInjector<ReconnectBottomSheetFragment> {

	@Override
	public void inject(ReconnectBottomSheetFragment target, Scope scope) {
		target.config = scope.getInstance(AppConfig.class);
	}

}
