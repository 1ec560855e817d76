/*
 * Supplies a MapInteractorImpl to Toothpick from four scope lookups: FacetSearchRepository,
 * SearchRequestHolder, SchedulerProvider and GisRepo. All flags return false and nothing is kept
 * between calls. Each call resolves the four dependencies against the caller's scope and builds a
 * fresh instance from them.
 */
package com.solsaria.model.interactor.map;

import app.search.map.FacetSearchRepository;

import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.model.repository.gis.GisRepo;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class MapInteractorImpl__Factory implements Factory<MapInteractorImpl> {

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
    public MapInteractorImpl createInstance(final Scope scope) {
        Scope targetScope = getTargetScope(scope);

        // Resolution runs in this order before the object exists. A failing getInstance throws at
        // that point, so the later types are never requested.
        FacetSearchRepository param_0 = targetScope.getInstance(FacetSearchRepository.class);
        SearchRequestHolder param_1 = targetScope.getInstance(SearchRequestHolder.class);
        SchedulerProvider param_2 = targetScope.getInstance(SchedulerProvider.class);
        GisRepo param_3 = targetScope.getInstance(GisRepo.class);

        return new MapInteractorImpl(
            param_0,
            param_1,
            param_2,
            param_3
        );
    }
}
