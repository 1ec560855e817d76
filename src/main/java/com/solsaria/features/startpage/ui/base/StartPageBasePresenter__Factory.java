/*
 * Builds a StartPageBasePresenter for Toothpick from six collaborators read out of the requesting
 * scope: a FlowRouter, two plugins for internet access and regional settings changes, a
 * StartPageInteractor, an ErrorHandler and a SearchRequestInteractor. Every annotation flag is
 * false, so the presenter is not cached and a new one is built for each injection.
 */
package com.solsaria.features.startpage.ui.base;

import toothpick.Factory;
import toothpick.Scope;

public final class StartPageBasePresenter__Factory implements Factory<StartPageBasePresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public StartPageBasePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    com.valsarex.system.navigation.FlowRouter router = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin.class);
    com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class);
    // StartPageInteractor and SearchRequestInteractor are unscoped types whose factories sit
    // alongside this one, so unless the scope binds them otherwise each lookup here creates a
    // fresh instance for this presenter.
    com.solsaria.features.startpage.domain.interactors.StartPageInteractor startPageInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.StartPageInteractor.class);
    com.solsaria.model.common.ErrorHandler errorHandler = targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor.class);
    // Argument order must match the constructor: router, the two plugins, start page interactor,
    // error handler, then search request interactor.
    return new StartPageBasePresenter(
        router,
        changeInternetAccessPlugin,
        changeRegionalSettingsPlugin,
        startPageInteractor,
        errorHandler,
        searchRequestInteractor
    );
  }
}
