/*
 * Creates a ValuationWizardViewModel from five dependencies looked up in the scope given to
 * createInstance. With no scope annotation the target scope is simply that argument, and with no
 * singleton flag each call builds a new instance.
 */
package com.solsaria.features.estimate.ui.containers.wizard;

import schedulers.SchedulerProvider;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ValuationWizardViewModel__Factory implements Factory<ValuationWizardViewModel> {

  @Override
  public ValuationWizardViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor-parameter order, and the final Scope lookup passes
    // the resolving scope's own Scope binding into the view model.
    return new ValuationWizardViewModel(targetScope.getInstance(FlowRouter.class), targetScope.getInstance(SchedulerProvider.class), targetScope.getInstance(ValuationInteractor.class), targetScope.getInstance(EventDispatcher.class), targetScope.getInstance(Scope.class));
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
