/*
 * Creates a LeadRequestPresentor for Toothpick by resolving seventeen constructor arguments from
 * the scope: two named PrimitiveWrapper ids and fifteen unnamed lookups by class. They are passed
 * to the constructor in its declared order. No member injection happens afterward, so the
 * presenter depends only on what is passed here.
 */
package com.solsaria.ui.leadrequest.form;

import myhome.MyHomeInteractor;
import schedulers.SchedulerProvider;

import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRequestPresentor__Factory implements Factory<com.solsaria.ui.leadrequest.form.LeadRequestPresentor> {
  @Override public LeadRequestPresentor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The listing and project ids share the type PrimitiveWrapper and differ only by qualifier
    // name: com.solsaria.toothpick.ListingId versus com.solsaria.toothpick.ProjectId.
    PrimitiveWrapper paramListingId = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ListingId");
    // Because both ids have the same type, swapping them in the constructor call below would still
    // compile but would hand the listing id to the project parameter. Their positions must match
    // the constructor's first two parameters.
    PrimitiveWrapper paramProjectId = scope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId");
    com.solsaria.model.common.ErrorHandler errorHandler = scope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    com.solsaria.utilities.notifier.Notifier notifier = scope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
    com.solsaria.system.ResourceManager resourceManager = scope.getInstance(com.solsaria.system.ResourceManager.class);
    com.valsarex.system.navigation.FlowRouter router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.model.interactor.lead.LeadRequestInteractor leadRequestInteractor = scope.getInstance(com.solsaria.model.interactor.lead.LeadRequestInteractor.class);
    com.solsaria.ui.debug.DebugSettingsHolder debugSettingsHolder = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    com.solsaria.model.interactor.details.DetailsInteractor detailsInteractor = scope.getInstance(com.solsaria.model.interactor.details.DetailsInteractor.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    com.solsaria.model.interactor.users.UserProfileInteractor userProfileInteractor = scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    // The RegionalSettingsHolder is passed under the parameter name holder. It is the same type
    // the LeadRequestFragment injector fills, and here it is resolved by class.
    com.solsaria.features.regionalsettings.RegionalSettingsHolder holder = scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class);
    MyHomeInteractor myHomeInteractor = scope.getInstance(MyHomeInteractor.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo gtmTrackingRepo = scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor savedSearchControlInteractor = scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class);
    com.solsaria.system.ContextHolder contextHolder = scope.getInstance(com.solsaria.system.ContextHolder.class);
    // All seventeen values are gathered before the constructor runs, and each call yields a new
    // presenter. Any change to the constructor's parameter list needs the same change here.
    com.solsaria.ui.leadrequest.form.LeadRequestPresentor leadRequestPresentor = new com.solsaria.ui.leadrequest.form.LeadRequestPresentor(paramListingId, paramProjectId, errorHandler, notifier, resourceManager, router, leadRequestInteractor, debugSettingsHolder, detailsInteractor, schedulerProvider, userProfileInteractor, eventDispatcher, holder, myHomeInteractor, gtmTrackingRepo, savedSearchControlInteractor, contextHolder);
    return leadRequestPresentor;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
