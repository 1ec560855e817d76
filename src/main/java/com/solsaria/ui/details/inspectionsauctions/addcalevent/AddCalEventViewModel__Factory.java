/*
 * Creates an AddCalEventViewModel by constructor injection. The named listing id, the details
 * interactor, the scheduler provider, the flow router and the app config are resolved from the
 * target scope and passed in that order. No member injection follows, and every annotation flag is
 * false, so each request builds a new view model.
 */
package com.solsaria.ui.details.inspectionsauctions.addcalevent;

import com.solsaria.model.interactor.details.DetailsInteractor;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import app.config.AppConfig;
import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AddCalEventViewModel__Factory implements Factory<AddCalEventViewModel> {

    @Override public AddCalEventViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // This uses the same named PrimitiveWrapper lookup as the inspections and location
        // factories, so all of them read one binding name for the listing id.
        PrimitiveWrapper listingId = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
        DetailsInteractor interactor = targetScope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
        SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
        FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
        // AppConfig is the only dependency here that the inspections view model factory does not
        // also request.
        AppConfig appConfig = targetScope.getInstance(app.config.AppConfig.class);
        AddCalEventViewModel instance = new AddCalEventViewModel(listingId, interactor, schedulers, router, appConfig);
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
