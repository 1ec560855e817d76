/*
 * Assigns a MapListPreviewFragment's resourceManager and uiLocalizer from a Toothpick scope, and
 * is called by MapListPreviewFragment__Factory immediately after the fragment is constructed.
 */
package com.solsaria.ui.search.mappreview;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.system.ResourceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapListPreviewFragment__MemberInjector implements MemberInjector<MapListPreviewFragment> {

  @Override
  public void inject(MapListPreviewFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
  }

}
