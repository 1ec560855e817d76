/*
 * Assembles a ValuationResultViewModel from fourteen dependencies resolved in the scope given to
 * createInstance. Among them are a named property-id wrapper and navigation, auth, profile,
 * localization and notification services. Like the other factories here, it reports no scope,
 * singleton or releasable annotations, so getTargetScope returns its argument and each call
 * constructs a new view model.
 */
package com.solsaria.features.estimate.ui.result;

import schedulers.SchedulerProvider;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.localization.UiLocalizer;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.system.ResourceManager;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.solsaria.utilities.notifier.Notifier;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ValuationResultViewModel__Factory implements Factory<ValuationResultViewModel> {

  @Override
  public ValuationResultViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The first argument is a PrimitiveWrapper looked up by class and the name
    // com.solsaria.toothpick.PropertyId, so it only matches a binding registered under that exact
    // name in this scope or an ancestor. The remaining thirteen arguments are unnamed lookups,
    // with the Scope itself passed tenth.
    return new ValuationResultViewModel(targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.PropertyId"), targetScope.getInstance(FlowRouter.class), targetScope.getInstance(ResourceManager.class), targetScope.getInstance(SchedulerProvider.class), targetScope.getInstance(ValuationInteractor.class), targetScope.getInstance(UserProfileInteractor.class), targetScope.getInstance(AuthInteractor.class), targetScope.getInstance(ResultBus.class), targetScope.getInstance(UiLocalizer.class), targetScope.getInstance(Scope.class), targetScope.getInstance(EventDispatcher.class), targetScope.getInstance(Notifier.class), targetScope.getInstance(Coordinator.class), targetScope.getInstance(LocaleSettingsHolder.class));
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
