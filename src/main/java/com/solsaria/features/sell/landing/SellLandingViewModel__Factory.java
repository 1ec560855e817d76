/*
 * Builds SellLandingViewModel for Toothpick from nine dependencies resolved in the scope of the
 * request, passed in the constructor's parameter order. getTargetScope returns that scope
 * unchanged, and every annotation flag is false.
 */
package com.solsaria.features.sell.landing;

import toothpick.Factory;
import toothpick.Scope;

/** Builds SellLandingViewModel from the constructor's dependencies in the given scope; nothing is cached. */
public final class SellLandingViewModel__Factory implements Factory<SellLandingViewModel> {
  @Override public SellLandingViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The last argument asks the scope for toothpick.Scope itself. Toothpick binds that type to
    // the scope doing the lookup, so the view model receives the very scope it was built in.
    return new SellLandingViewModel(
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        targetScope.getInstance(com.solsaria.system.ResourceManager.class),
        targetScope.getInstance(schedulers.SchedulerProvider.class),
        targetScope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class),
        targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor.class),
        targetScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class),
        targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class),
        targetScope.getInstance(com.solsaria.model.navigation.ResultBus.class),
        targetScope.getInstance(toothpick.Scope.class));
  }

  /**
   * Because the target scope is the caller's, the Scope passed to the constructor is that same
   * caller scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
