/*
 * Builds a MapListPreviewFactesInteractor for Toothpick from five scope lookups: SearchRepository,
 * SearchRequestHolder, FacetsParams, FavStore and SchedulerProvider. All flags return false, so
 * the factory neither caches nor scopes the result. createInstance fixes the target scope,
 * resolves the five types in order and hands them to the constructor by position.
 */
package com.solsaria.model.interactor.map;

import filter.SearchRepository;

import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.interactor.search.SearchRequestHolder;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MapListPreviewFactesInteractor__Factory implements Factory<MapListPreviewFactesInteractor> {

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
    public MapListPreviewFactesInteractor createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);

        SearchRepository param_0 = targetScope.getInstance(SearchRepository.class);
        SearchRequestHolder param_1 = targetScope.getInstance(SearchRequestHolder.class);
        // FacetsParams is resolved like every other dependency, so the scope in use must be able
        // to supply it when this factory runs; otherwise getInstance throws here.
        FacetsParams param_2 = targetScope.getInstance(FacetsParams.class);
        FavStore param_3 = targetScope.getInstance(FavStore.class);
        SchedulerProvider param_4 = targetScope.getInstance(SchedulerProvider.class);

        return new MapListPreviewFactesInteractor(
            param_0,
            param_1,
            param_2,
            param_3,
            param_4
        );
    }
}
