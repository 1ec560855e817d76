/*
 * Builds a Coordinator for Toothpick from ResultBus, LocaleSettingsHolder,
 * RegionalSettingsInteractor, EventDispatcher and SchedulerProvider, all fetched from the caller's
 * scope. All flags return false, so the factory keeps no instance and does not scope the result.
 */
package com.solsaria.model.navigation;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class Coordinator__Factory implements Factory<Coordinator> {

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public Coordinator createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);

        // ResultBus__Factory also reports no singleton or scope flag. Whether this Coordinator and
        // UserProfileInteractor receive the same ResultBus therefore depends on how the scope
        // binds it, not on either factory.
        ResultBus param_0 = targetScope.getInstance(ResultBus.class);
        LocaleSettingsHolder param_1 = targetScope.getInstance(LocaleSettingsHolder.class);
        RegionalSettingsInteractor param_2 = targetScope.getInstance(RegionalSettingsInteractor.class);
        EventDispatcher param_3 = targetScope.getInstance(EventDispatcher.class);
        SchedulerProvider param_4 = targetScope.getInstance(SchedulerProvider.class);

        return new Coordinator(
            param_0,
            param_1,
            param_2,
            param_3,
            param_4
        );
    }
}
