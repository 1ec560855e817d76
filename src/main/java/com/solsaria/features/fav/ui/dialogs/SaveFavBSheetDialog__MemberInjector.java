/*
 * Assigns the UiLocalizer resolved from the given scope to the uiLocalizer field of a
 * SaveFavBSheetDialog that already exists.
 */
package com.solsaria.features.fav.ui.dialogs;

import com.solsaria.features.localization.UiLocalizer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveFavBSheetDialog__MemberInjector implements MemberInjector<SaveFavBSheetDialog> {

    @Override
    public void inject(SaveFavBSheetDialog target, Scope scope) {
        target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    }

}
