/*
 * Builds a SerpListInteractor for Toothpick from nine collaborators fetched out of the scope it is
 * handed, covering search, debug settings, favourites, schedulers, saved searches, stored search
 * info and tracking. Every flag method returns false, so the injector is not told to keep a
 * singleton or to bind the result to a scope. The factory itself holds no state. createInstance
 * first settles the target scope, then resolves each dependency in a fixed order and passes them
 * by position to the constructor.
 */
package com.solsaria.model.interactor.list;

import filter.SearchRepository;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.ui.debug.DebugSettingsHolder;

import search.data.SearchInfoDao;
import search.data.SearchInfoSetStore;

import schedulers.SchedulerProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SerpListInteractor__Factory implements Factory<SerpListInteractor> {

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
    public SerpListInteractor createInstance(final Scope scope) {
        // getTargetScope returns its argument unchanged, so all nine lookups go to the scope the
        // request came from.
        Scope targetScope = getTargetScope(scope);

        // Each lookup must succeed before construction starts: if this scope cannot supply a type,
        // getInstance throws, the later lookups are skipped and no interactor is built.
        SearchRepository param_0 = targetScope.getInstance(SearchRepository.class);
        DebugSettingsHolder param_1 = targetScope.getInstance(DebugSettingsHolder.class);
        SearchRequestHolder param_2 = targetScope.getInstance(SearchRequestHolder.class);
        FavStore param_3 = targetScope.getInstance(FavStore.class);
        SchedulerProvider param_4 = targetScope.getInstance(SchedulerProvider.class);
        SavedSearchControlInteractor param_5 = targetScope.getInstance(SavedSearchControlInteractor.class);
        SearchInfoDao param_6 = targetScope.getInstance(SearchInfoDao.class);
        SearchInfoSetStore param_7 = targetScope.getInstance(SearchInfoSetStore.class);
        GTMTrackingRepo param_8 = targetScope.getInstance(GTMTrackingRepo.class);

        // Arguments are positional, so the param_0 to param_8 order must stay in step with the
        // constructor's parameter list whenever either one changes.
        return new SerpListInteractor(
            param_0,
            param_1,
            param_2,
            param_3,
            param_4,
            param_5,
            param_6,
            param_7,
            param_8
        );
    }
}
