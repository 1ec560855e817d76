/*
 * Sets SellLandingFragment's translator and uiLocalizer fields to the instances the given
 * Toothpick scope resolves for TranslateManager and UiLocalizer.
 */
package com.solsaria.features.sell.landing;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SellLandingFragment__MemberInjector implements MemberInjector<SellLandingFragment> {

  @Override
  public void inject(SellLandingFragment target, Scope scope) {
    target.translator = scope.getInstance(com.solsaria.model.common.TranslateManager.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
