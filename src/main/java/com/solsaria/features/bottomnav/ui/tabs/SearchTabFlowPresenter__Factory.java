/*
 * Builds a SearchTabFlowPresenter for Toothpick from eight dependencies resolved in the requesting
 * scope. These include a Scope instance, which the presenter receives as an ordinary constructor
 * argument. The other seven are the router, bottom-nav and home interactors, schedulers, session
 * state, locale settings and the regional-settings plugin. No annotation flag is set.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import myhome.MyHomeInteractor;

import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.interactor.auth.SessionState;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class SearchTabFlowPresenter__Factory implements Factory<SearchTabFlowPresenter> {
  @Override
  public SearchTabFlowPresenter createInstance(Scope scope) {
    // Resolved once; since getTargetScope returns its argument, every lookup searches the caller's
    // scope chain.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    BottomNavInteractor bottomNavInteractor = targetScope.getInstance(BottomNavInteractor.class);
    // Scope is looked up as a binding like any other type. Whatever the chain binds for
    // Scope.class is passed to the presenter, held separately from targetScope.
    Scope scope1 = targetScope.getInstance(Scope.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    SessionState sessionState = targetScope.getInstance(SessionState.class);
    MyHomeInteractor myHomeInteractor = targetScope.getInstance(MyHomeInteractor.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    // Arguments follow the constructor's order, with the looked-up Scope in third position.
    return new SearchTabFlowPresenter(flowRouter, bottomNavInteractor, scope1, schedulerProvider, sessionState, myHomeInteractor, localeSettingsHolder, changeRegionalSettingsPlugin);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
