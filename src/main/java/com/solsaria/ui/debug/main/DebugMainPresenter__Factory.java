/*
 * Builds DebugMainPresenter from six dependencies, all resolved from one scope and passed to its
 * constructor. DebugMainPresenter__MemberInjector then sets two more fields on the finished
 * object. All annotation flags return false, so this factory imposes no singleton or scope rules.
 */
package com.solsaria.ui.debug.main;

import android.content.Context;

import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.ui.debug.DebugSettingsHolder;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugMainPresenter__Factory implements Factory<com.solsaria.ui.debug.main.DebugMainPresenter> {
  private MemberInjector<com.solsaria.ui.debug.main.DebugMainPresenter> memberInjector = new com.solsaria.ui.debug.main.DebugMainPresenter__MemberInjector();

  @Override public com.solsaria.ui.debug.main.DebugMainPresenter createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // The six lookups run in argument order (FlowRouter, Context, DebugSettingsHolder,
    // GlobalStateController, UserProfileInteractor, SchedulerProvider). All of them complete
    // before the constructor is called, so each type must be resolvable from toScope.
    com.solsaria.ui.debug.main.DebugMainPresenter target = new com.solsaria.ui.debug.main.DebugMainPresenter(toScope.getInstance(FlowRouter.class), toScope.getInstance(Context.class), toScope.getInstance(DebugSettingsHolder.class), toScope.getInstance(GlobalStateController.class), toScope.getInstance(UserProfileInteractor.class), toScope.getInstance(SchedulerProvider.class));
    // Runs after construction, so bottomNavInteractor and scope are not yet injected while the
    // constructor executes.
    memberInjector.inject(target, toScope);
    return target;
  }

  /**
   * Returns the same scope, so constructor and field dependencies come from one place.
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
