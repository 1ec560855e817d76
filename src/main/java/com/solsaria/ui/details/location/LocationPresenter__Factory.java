/*
 * Creates a LocationPresenter purely by constructor injection. The named listing id, the details
 * interactor, the scheduler provider, the flow router and the tracking repo are read from the
 * target scope and passed in constructor order. The listing id lookup needs a PrimitiveWrapper
 * binding registered under exactly that name. Every annotation flag is false, so each call returns
 * a new presenter.
 */
package com.solsaria.ui.details.location;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class LocationPresenter__Factory implements Factory<LocationPresenter> {

    @Override public LocationPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The name string selects the binding; a PrimitiveWrapper bound without this name is not
        // matched.
        PrimitiveWrapper listingId = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
        DetailsInteractor interactor = targetScope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
        SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
        FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
        GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
        // The argument order must follow the constructor's parameter list, because several
        // arguments could not be told apart by position if they were swapped.
        LocationPresenter instance = new LocationPresenter(listingId, interactor, schedulers, router, gtmTrackingRepo);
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
