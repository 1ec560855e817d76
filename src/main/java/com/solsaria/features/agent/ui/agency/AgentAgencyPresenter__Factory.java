/*
 * Builds AgentAgencyPresenter for Toothpick from five dependencies fetched from the caller's
 * scope, including a FlowRouter and a Coordinator. They are passed positionally to its
 * constructor. No field injection follows, and no singleton or scope flag is set.
 */
package com.solsaria.features.agent.ui.agency;

import schedulers.SchedulerProvider;

import com.solsaria.features.agent.domain.AgentInteractor;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.navigation.Coordinator;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentAgencyPresenter__Factory implements Factory<AgentAgencyPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public AgentAgencyPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The argument order must match the constructor exactly. Types such as FlowRouter and
    // Coordinator are looked up by class alone, so the scope supplies whichever binding it holds
    // for each type.
    AgentAgencyPresenter agentAgencyPresenter = new AgentAgencyPresenter(targetScope.getInstance(AgentInteractor.class), 
targetScope.getInstance(FlowRouter.class), 
targetScope.getInstance(RegionalSettingsHolder.class), 
targetScope.getInstance(SchedulerProvider.class), 
targetScope.getInstance(Coordinator.class));

    return agentAgencyPresenter;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False, so each request gives a new presenter rather than a cached one.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
