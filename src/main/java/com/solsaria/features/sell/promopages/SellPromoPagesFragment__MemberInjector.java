/*
 * Field-injects SellPromoPagesFragment from a Toothpick scope. translator, uiLocalizer and
 * regionalSettingsHolder each get the instance that scope resolves for their type, and inject must
 * run before the fragment reads them.
 */
package com.solsaria.features.sell.promopages;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SellPromoPagesFragment__MemberInjector implements MemberInjector<SellPromoPagesFragment> {

  @Override
  public void inject(SellPromoPagesFragment target, Scope scope) {
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
  }
}
