/*
 * Creates a MyHomeTabFlowPresenter for Toothpick from seven dependencies looked up in the
 * requesting scope, covering navigation, bottom navigation, session state, scheduling, home data
 * and locale settings, plus a scope object. All annotation flags are false and getTargetScope
 * returns its input unchanged.
 */
package com.solsaria.features.myhome.ui.tabflow;

import toothpick.Factory;
import toothpick.Scope;

public final class MyHomeTabFlowPresenter__Factory implements Factory<com.solsaria.features.myhome.ui.tabflow.MyHomeTabFlowPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.tabflow.MyHomeTabFlowPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The first argument is itself looked up with Scope.class as the key, so the presenter gets
    // whatever that key resolves to in this scope rather than the scope parameter variable.
    return new com.solsaria.features.myhome.ui.tabflow.MyHomeTabFlowPresenter(
        (toothpick.Scope) scope.getInstance(toothpick.Scope.class),
        (com.valsarex.system.navigation.FlowRouter) scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        (com.solsaria.features.bottomnav.domain.BottomNavInteractor) scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class),
        (com.solsaria.model.interactor.auth.SessionState) scope.getInstance(com.solsaria.model.interactor.auth.SessionState.class),
        (schedulers.SchedulerProvider) scope.getInstance(schedulers.SchedulerProvider.class),
        (myhome.MyHomeInteractor) scope.getInstance(myhome.MyHomeInteractor.class),
        (com.solsaria.features.localization.LocaleSettingsHolder) scope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class)
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
    // Returning the argument means resolution always starts in the caller's scope.
    return scope;
  }
}
