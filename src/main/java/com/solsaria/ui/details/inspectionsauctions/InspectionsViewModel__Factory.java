/*
 * Creates an InspectionsViewModel purely by constructor injection. Five dependencies are read from
 * the target scope and passed in constructor order, and the instance is returned with no member
 * injection. The listing id is a PrimitiveWrapper looked up by name, so the scope needs a binding
 * with that exact name. Every annotation flag is false, so each call builds a new view model.
 */
package com.solsaria.ui.details.inspectionsauctions;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class InspectionsViewModel__Factory implements Factory<InspectionsViewModel> {

    @Override public InspectionsViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The string is the binding's name qualifier. An unnamed PrimitiveWrapper binding does not
        // satisfy this lookup, and changing the string here changes which binding is read.
        PrimitiveWrapper listingId = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
        DetailsInteractor interactor = targetScope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
        SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
        FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
        GTMTrackingRepo gtmTrackingRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
        // The argument order must match the constructor's parameter order exactly.
        InspectionsViewModel instance = new InspectionsViewModel(listingId, interactor, schedulers, router, gtmTrackingRepo);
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
