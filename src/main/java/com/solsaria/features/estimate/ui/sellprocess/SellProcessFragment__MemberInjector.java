/*
 * Sets three fields on an existing SellProcessFragment by resolving each type from the given
 * scope, in the order localizer, regional settings, translator; the fields must be non-private so
 * this same-package class can assign them.
 */
package com.solsaria.features.estimate.ui.sellprocess;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SellProcessFragment__MemberInjector implements MemberInjector<SellProcessFragment> {

	@Override
	public void inject(SellProcessFragment target, Scope scope) {
		target.uiLocalizer = scope.getInstance(UiLocalizer.class);
		target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
		target.translator = scope.getInstance(TranslateManager.class);
	}
}
