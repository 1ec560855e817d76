/*
 * Toothpick factory that builds an AreasPresenter from a DetailsInteractor and a
 * SchedulerProvider, both looked up in the scope it is called with. getTargetScope returns that
 * same scope. Every has* method returns false, so the factory claims no scope, singleton or
 * releasable annotation.
 */
package com.solsaria.ui.details.areas;

import com.solsaria.model.interactor.details.DetailsInteractor;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AreasPresenter__Factory implements Factory<AreasPresenter> {

    @Override
    public AreasPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AreasPresenter(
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
