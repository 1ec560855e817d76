/*
 * Creates an ImageSliderPresenter from a Toothpick scope in two steps. The details interactor,
 * result bus, scheduler provider and tracking repo are resolved inline and passed to the
 * constructor. The member injector then sets the router field. Every annotation flag is false, so
 * each request gets a new presenter.
 */
package com.solsaria.ui.details.images;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImageSliderPresenter__Factory implements Factory<ImageSliderPresenter> {
    private MemberInjector<ImageSliderPresenter> memberInjector = new ImageSliderPresenter__MemberInjector();

    @Override public ImageSliderPresenter createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // The arguments are looked up left to right, in the order the constructor takes them.
        ImageSliderPresenter instance = new ImageSliderPresenter(scope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class), scope.getInstance(com.solsaria.model.navigation.ResultBus.class), scope.getInstance(schedulers.SchedulerProvider.class), scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class));
        // The router is assigned only after construction, so the constructor cannot use it.
        memberInjector.inject(instance, scope);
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
