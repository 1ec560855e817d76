/*
 * Fills four fields of an existing FavListFragment (resourceManager, debug, uiLocalizer and
 * regionalSettingsHolder), each with the instance the given scope resolves for its type.
 */
package com.solsaria.features.fav.ui.list;

import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FavListFragment__MemberInjector implements MemberInjector<FavListFragment> {

    @Override
    public void inject(FavListFragment target, Scope scope) {
        // Fields are set in this order, so a lookup that throws leaves the earlier fields assigned
        // and the later ones untouched.
        target.resourceManager = scope.getInstance(ResourceManager.class);
        target.debug = scope.getInstance(DebugSettingsHolder.class);
        target.uiLocalizer = scope.getInstance(UiLocalizer.class);
        target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    }

}
