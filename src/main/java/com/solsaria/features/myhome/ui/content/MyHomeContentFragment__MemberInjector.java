/*
 * Fills the fragment's injected fields from a Toothpick scope. Each field is assigned the instance
 * that scope resolves for its declared type, so all five stay unset until inject runs.
 */
package com.solsaria.features.myhome.ui.content;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyHomeContentFragment__MemberInjector implements MemberInjector<MyHomeContentFragment> {

  @Override
  public void inject(MyHomeContentFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
    target.errorHandler = scope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    target.debug = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    target.regionalSettingsHolder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
  }
}
