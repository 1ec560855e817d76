/*
 * Resolves UiLocalizer and TranslateManager from the scope and stores them in the landing
 * fragment's non-private fields, in that order.
 */
package com.solsaria.features.estimate.ui.start;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationStartLandingFragment__MemberInjector implements MemberInjector<ValuationStartLandingFragment> {

	@Override
	public void inject(ValuationStartLandingFragment target, Scope scope) {
		target.uiLocalizer = scope.getInstance(UiLocalizer.class);
		target.translator = scope.getInstance(TranslateManager.class);
	}
}
