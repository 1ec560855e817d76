/*
 * Builds AboutAgentPresenter for Toothpick by constructor injection alone. It fetches four
 * dependencies from the caller's scope and passes them in the constructor's parameter order. No
 * field injection follows, and with no singleton or scope flag set, each call yields a new
 * presenter.
 */
package com.solsaria.features.agent.ui.about;

import schedulers.SchedulerProvider;

import com.solsaria.features.agent.domain.AgentInteractor;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.navigation.Coordinator;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutAgentPresenter__Factory implements Factory<AboutAgentPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public AboutAgentPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional, so a change to the constructor's parameter list must be mirrored
    // here in the same order. Java evaluates them left to right, giving one lookup per parameter.
    AboutAgentPresenter aboutAgentPresenter = new AboutAgentPresenter(targetScope.getInstance(AgentInteractor.class), 
targetScope.getInstance(SchedulerProvider.class), 
targetScope.getInstance(Coordinator.class), 
targetScope.getInstance(RegionalSettingsHolder.class));

    return aboutAgentPresenter;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
