/*
 * Supplies Toothpick with new ConstructionPresenter instances, built from a DetailsInteractor and
 * a SchedulerProvider taken from the requesting scope. Each createInstance call constructs a
 * separate presenter, and every annotation flag reports false.
 */
package com.solsaria.ui.details.construction;

import com.solsaria.model.interactor.details.DetailsInteractor;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ConstructionPresenter__Factory implements Factory<ConstructionPresenter> {

    @Override
    public ConstructionPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Arguments are passed in the constructor's declared order, with the interactor first and
        // the scheduler provider second.
        ConstructionPresenter constructionPresenter = new ConstructionPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(SchedulerProvider.class));
        return constructionPresenter;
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
