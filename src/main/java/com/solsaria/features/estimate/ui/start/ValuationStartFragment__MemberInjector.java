/*
 * Assigns the localizer and translator fields of a ValuationStartFragment from the scope, one
 * getInstance call each; the fragment's other fields are left untouched.
 */
package com.solsaria.features.estimate.ui.start;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationStartFragment__MemberInjector implements MemberInjector<ValuationStartFragment> {

	@Override
	public void inject(ValuationStartFragment target, Scope scope) {
		target.uiLocalizer = scope.getInstance(UiLocalizer.class);
		target.translator = scope.getInstance(TranslateManager.class);
	}
}
