/*
 * Constructs ListingsAgentPresenter with twelve constructor arguments resolved from the requested
 * scope: a named agent user id wrapper, ten unnamed bindings and the scope itself. No member
 * injector is used, so every dependency arrives through the constructor. Since all annotation
 * flags are false, each request builds a new presenter against the scope it was requested in.
 */
package com.solsaria.features.agent.ui.listings;

import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingsAgentPresenter__Factory implements Factory<ListingsAgentPresenter> {

  /**
   * Returning the given scope unchanged means both the dependencies and the Scope argument below
   * come from the requesting scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public ListingsAgentPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // Needs a PrimitiveWrapper bound under the name "com.solsaria.toothpick.AgentUserId". An
    // unnamed PrimitiveWrapper binding does not satisfy this lookup.
    PrimitiveWrapper wrapperAgentUserIdPrimitive = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.AgentUserId");
    
    com.valsarex.system.navigation.FlowRouter propRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.features.agent.domain.AgentInteractor propAgentInteractor = targetScope.getInstance(com.solsaria.features.agent.domain.AgentInteractor.class);
    schedulers.SchedulerProvider propScheduler = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.fav.domain.FavStore propFavStore = targetScope.getInstance(com.solsaria.features.fav.domain.FavStore.class);
    // Toothpick binds Scope in each scope to that scope itself, so the presenter receives the
    // scope it was created in and can resolve further types from it later.
    toothpick.Scope propScope = targetScope.getInstance(toothpick.Scope.class);
    com.solsaria.model.navigation.Coordinator propCoordinator = targetScope.getInstance(com.solsaria.model.navigation.Coordinator.class);
    com.solsaria.model.interactor.users.UserProfileInteractor propUserProfile = targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    com.solsaria.model.navigation.ResultBus propResultBus = targetScope.getInstance(com.solsaria.model.navigation.ResultBus.class);
    // The agent info bus, tracking repository and event dispatcher are plain type lookups; each
    // must be bound in this scope or one of its parents.
    com.solsaria.features.agent.domain.AgentInfoBus propInfoBus = targetScope.getInstance(com.solsaria.features.agent.domain.AgentInfoBus.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo propGTMRepo = targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher propEventDispatcher = targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    // Arguments are passed in the constructor's declared order, starting with the agent id wrapper
    // and ending with the event dispatcher; changing that constructor means updating this call to
    // match.
    ListingsAgentPresenter listingsAgentPresenter = new ListingsAgentPresenter(wrapperAgentUserIdPrimitive,propRouter,propAgentInteractor,propScheduler,propFavStore,propScope,propCoordinator,propUserProfile,propResultBus,propInfoBus,propGTMRepo,propEventDispatcher);
    return listingsAgentPresenter;
  }
}
