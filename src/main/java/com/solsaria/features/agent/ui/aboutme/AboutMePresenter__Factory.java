/*
 * Builds AboutMePresenter for Toothpick by fetching three dependencies from the caller's scope and
 * passing them to its constructor in parameter order.
 */
package com.solsaria.features.agent.ui.aboutme;

import schedulers.SchedulerProvider;

import com.solsaria.features.agent.domain.AgentInteractor;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutMePresenter__Factory implements Factory<AboutMePresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public AboutMePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup goes to the caller's scope, because getTargetScope returns it unchanged. No
    // member injector is applied afterwards, so these three constructor arguments are the only
    // values this factory supplies.
    AboutMePresenter aboutMePresenter = new AboutMePresenter(targetScope.getInstance(AgentInteractor.class), 
targetScope.getInstance(SchedulerProvider.class), 
targetScope.getInstance(RegionalSettingsHolder.class));

    return aboutMePresenter;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False, so Toothpick keeps no copy and each request creates a new presenter.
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
