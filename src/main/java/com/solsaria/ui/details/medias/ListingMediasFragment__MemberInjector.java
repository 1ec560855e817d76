/*
 * Sets three fields on a ListingMediasFragment, each by asking the given scope for an instance of
 * the field's type, in this order: localizer, regional settings holder, translator. The fields
 * must be accessible from this same-package class.
 */
package com.solsaria.ui.details.medias;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ListingMediasFragment__MemberInjector implements MemberInjector<ListingMediasFragment> {
  @Override
  public void inject(ListingMediasFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
