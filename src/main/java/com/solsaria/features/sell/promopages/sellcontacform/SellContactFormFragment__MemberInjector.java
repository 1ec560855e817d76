/*
 * Fills three fields of SellContactFormFragment from the given scope, one getInstance lookup each;
 * the fragment must be injected before it reads regionalSettingsHolder, config or uiLocalizer.
 */
package com.solsaria.features.sell.promopages.sellcontacform;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SellContactFormFragment__MemberInjector implements MemberInjector<SellContactFormFragment> {

  @Override
  public void inject(SellContactFormFragment target, Scope scope) {
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    target.config = scope.getInstance(app.config.AppConfig.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }
}
