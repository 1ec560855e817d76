/*
 * Sets a ValuationResultFragment's uiLocalizer, regionalSettingsHolder and translator by direct
 * field assignment from the supplied scope, in the same way as the properties-list fragment's
 * injector.
 */
package com.solsaria.features.estimate.ui.result;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ValuationResultFragment__MemberInjector implements MemberInjector<ValuationResultFragment> {

  @Override
  public void inject(ValuationResultFragment target, Scope scope) {
    // The fields are written without null checks, so whatever the scope returns is stored as is.
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
