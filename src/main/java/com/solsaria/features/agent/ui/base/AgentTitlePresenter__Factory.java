/*
 * Builds AgentTitlePresenter for Toothpick by fetching three dependencies from the caller's scope
 * and passing them to its constructor in parameter order.
 */
package com.solsaria.features.agent.ui.base;

import schedulers.SchedulerProvider;

import com.solsaria.features.agent.domain.AgentInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentTitlePresenter__Factory implements Factory<AgentTitlePresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public AgentTitlePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Positional arguments must match the constructor's order. AgentInteractor is resolved by
    // type, so this presenter gets whatever instance the scope provides for that class.
    AgentTitlePresenter agentTitlePresenter = new AgentTitlePresenter(targetScope.getInstance(AgentInteractor.class), 
targetScope.getInstance(FlowRouter.class), 
targetScope.getInstance(SchedulerProvider.class));

    return agentTitlePresenter;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False, so each request creates a new presenter instead of reusing one.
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
