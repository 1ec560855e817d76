/*
 * Sets the uiLocalizer field of an already constructed SaveFavAlertDialog to the UiLocalizer
 * instance that the given scope resolves.
 */
package com.solsaria.features.fav.ui.dialogs;

import com.solsaria.features.localization.UiLocalizer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SaveFavAlertDialog__MemberInjector implements MemberInjector<SaveFavAlertDialog> {

    @Override
    public void inject(SaveFavAlertDialog target, Scope scope) {
        target.uiLocalizer = scope.getInstance(UiLocalizer.class);
    }

}
