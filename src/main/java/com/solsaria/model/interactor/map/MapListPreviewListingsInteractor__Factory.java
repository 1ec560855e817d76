/*
 * Builds a MapListPreviewListingsInteractor for Toothpick from ListingsRepo, ListingsParams,
 * RegionalSettingsHolder, FavStore and SchedulerProvider, all looked up in the calling scope. All
 * flags return false and no instance is stored, so each createInstance call constructs a new
 * interactor from whatever the scope currently provides.
 */
package com.solsaria.model.interactor.map;

import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.repository.listings.ListingsRepo;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MapListPreviewListingsInteractor__Factory implements Factory<MapListPreviewListingsInteractor> {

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
    public MapListPreviewListingsInteractor createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);

        ListingsRepo param_0 = targetScope.getInstance(ListingsRepo.class);
        // ListingsParams is requested from the same scope as the repositories, so a scope that
        // lacks a binding for it makes construction fail at this step.
        ListingsParams param_1 = targetScope.getInstance(ListingsParams.class);
        RegionalSettingsHolder param_2 = targetScope.getInstance(RegionalSettingsHolder.class);
        FavStore param_3 = targetScope.getInstance(FavStore.class);
        SchedulerProvider param_4 = targetScope.getInstance(SchedulerProvider.class);

        return new MapListPreviewListingsInteractor(
            param_0,
            param_1,
            param_2,
            param_3,
            param_4
        );
    }
}
