/*
 * Builds AgentPresenter for Toothpick from eight dependencies taken from the caller's scope and
 * passed positionally to its constructor. AgentInteractor and AgentInfoBus come from factories
 * that set no singleton flag. Unless the scope binds them otherwise, each presenter therefore
 * receives fresh instances rather than ones shared with other presenters.
 */
package com.solsaria.features.agent.ui.base;

import schedulers.SchedulerProvider;

import com.solsaria.features.agent.domain.AgentInfoBus;
import com.solsaria.features.agent.domain.AgentInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentPresenter__Factory implements Factory<AgentPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public AgentPresenter createInstance(Scope scope) {
    // Resolving the target scope first keeps every lookup, including the named user id, in one
    // scope; getTargetScope returns its argument unchanged.
    Scope targetScope = getTargetScope(scope);
    // The user id uses the same name, "com.solsaria.toothpick.AgentUserId", as the
    // AgentInteractor factory does, so within one scope both receive the same binding. The other
    // arguments follow the constructor's order.
    AgentPresenter agentPresenter = new AgentPresenter(targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.AgentUserId"), 
targetScope.getInstance(ChangeInternetAccessPlugin.class), 
targetScope.getInstance(ChangeRegionalSettingsPlugin.class), 
targetScope.getInstance(SchedulerProvider.class), 
targetScope.getInstance(ErrorHandler.class), 
targetScope.getInstance(FlowRouter.class), 
targetScope.getInstance(AgentInteractor.class), 
targetScope.getInstance(AgentInfoBus.class));

    return agentPresenter;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False, and the target scope is the caller's own, so Toothpick creates a new presenter on
    // every request.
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
