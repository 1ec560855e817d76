/*
 * Assigns four fields of a DetailsFragment directly from a Toothpick scope, with one lookup per
 * field. No assignment depends on another.
 */
package com.solsaria.ui.details.base;

import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.debug.DebugSettingsHolder;

import app.config.AppConfig;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsFragment__MemberInjector implements MemberInjector<DetailsFragment> {

    @Override
    public void inject(DetailsFragment target, Scope scope) {
        // The fields are written directly rather than through setters, so they must stay
        // accessible from this package.
        target.resourceManager = scope.getInstance(ResourceManager.class);
        target.debugSettingsHolder = scope.getInstance(DebugSettingsHolder.class);
        target.regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
        target.config = scope.getInstance(AppConfig.class);
    }
}
