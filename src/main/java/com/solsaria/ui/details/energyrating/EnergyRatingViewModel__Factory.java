/*
 * Creates an EnergyRatingViewModel by constructor injection. It looks up a DetailsInteractor and a
 * SchedulerProvider in the target scope and passes them to the constructor. No member injection
 * follows, and every annotation flag is false, so each call returns a new, unscoped view model.
 */
package com.solsaria.ui.details.energyrating;

import com.solsaria.model.interactor.details.DetailsInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class EnergyRatingViewModel__Factory implements Factory<EnergyRatingViewModel> {

    @Override public EnergyRatingViewModel createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so both lookups use the caller's scope.
        Scope targetScope = getTargetScope(scope);
        DetailsInteractor interactor = targetScope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
        SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
        EnergyRatingViewModel instance = new EnergyRatingViewModel(interactor, schedulers);
        return instance;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

}
