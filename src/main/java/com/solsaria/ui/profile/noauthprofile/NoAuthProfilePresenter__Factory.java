/*
 * Builds NoAuthProfilePresenter objects for Toothpick: createInstance resolves five dependencies
 * in turn from the caller's scope, which getTargetScope returns unchanged, and passes them to the
 * presenter's constructor in that same order. No state is kept between calls.
 */
package com.solsaria.ui.profile.noauthprofile;

import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.navigation.ResultBus;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class NoAuthProfilePresenter__Factory implements Factory<NoAuthProfilePresenter> {
  @Override
  public NoAuthProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter1 = targetScope.getInstance(FlowRouter.class);
    ResultBus resultBus2 = targetScope.getInstance(ResultBus.class);
    ValuationInteractor valuationInteractor3 = targetScope.getInstance(ValuationInteractor.class);
    LocaleSettingsHolder localeSettingsHolder4 = targetScope.getInstance(LocaleSettingsHolder.class);
    // The presenter is also handed a Scope, looked up by type from the target scope like the other
    // four dependencies.
    Scope scope5 = targetScope.getInstance(Scope.class);
    return new NoAuthProfilePresenter(
    flowRouter1,
    resultBus2,
    valuationInteractor3,
    localeSettingsHolder4,
    scope5
    );
  }

  /**
   * Every flag returns false, so no scope, singleton or releasable annotation changes how
   * Toothpick treats the presenter.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
