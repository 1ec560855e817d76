/*
 * Builds a ValuationPropertiesViewModel for Toothpick by resolving each of its seven constructor
 * dependencies from the scope passed to createInstance. Every flag method reports false, so the
 * factory claims no scope, singleton or releasable behaviour, and getTargetScope hands back the
 * caller's scope unchanged. As a result, each request yields a fresh view model.
 */
package com.solsaria.features.estimate.ui.containers.properties;

import schedulers.SchedulerProvider;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.plugins.ChangeSessionPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ValuationPropertiesViewModel__Factory implements Factory<ValuationPropertiesViewModel> {

  @Override
  public ValuationPropertiesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups that the given scope cannot satisfy are resolved through its parent scopes. The last
    // argument is a Scope resolved from that same scope, and the view model receives it alongside
    // its services.
    return new ValuationPropertiesViewModel(targetScope.getInstance(FlowRouter.class), targetScope.getInstance(SchedulerProvider.class), targetScope.getInstance(ValuationInteractor.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(ChangeSessionPlugin.class), targetScope.getInstance(EventDispatcher.class), targetScope.getInstance(Scope.class));
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
