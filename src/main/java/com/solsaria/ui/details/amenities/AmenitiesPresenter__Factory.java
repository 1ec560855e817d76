/*
 * Toothpick factory that builds an AmenitiesPresenter from a DetailsInteractor and a
 * SchedulerProvider, both looked up in the scope it is called with. getTargetScope returns that
 * same scope. Every has* method returns false, so the factory claims no scope, singleton or
 * releasable annotation.
 */
package com.solsaria.ui.details.amenities;

import com.solsaria.model.interactor.details.DetailsInteractor;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AmenitiesPresenter__Factory implements Factory<AmenitiesPresenter> {

    @Override
    public AmenitiesPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AmenitiesPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(SchedulerProvider.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }
}
