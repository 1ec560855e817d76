/*
 * Injects a ResourceManager and a UiLocalizer into an FSGFragment by assigning each field from a
 * scope lookup.
 */
package com.solsaria.ui.fullscreengallery;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FSGFragment__MemberInjector implements MemberInjector<FSGFragment> {
  @Override public void inject(FSGFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }

}
