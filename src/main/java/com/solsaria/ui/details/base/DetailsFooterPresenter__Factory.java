/*
 * Builds a DetailsFooterPresenter for Toothpick by taking its three constructor arguments from the
 * requesting scope. Every call to createInstance constructs a new presenter. Every annotation flag
 * method reports false.
 */
package com.solsaria.ui.details.base;

import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class DetailsFooterPresenter__Factory implements Factory<DetailsFooterPresenter> {

    @Override
    public DetailsFooterPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The three lookups follow the constructor's parameter order: the interactor, then the
        // router, then the scheduler provider.
        DetailsFooterPresenter detailsFooterPresenter = new DetailsFooterPresenter(
                targetScope.getInstance(DetailsInteractor.class),
                targetScope.getInstance(FlowRouter.class),
                targetScope.getInstance(SchedulerProvider.class));
        return detailsFooterPresenter;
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
