/*
 * Builds an AuthFlowPresenter from a flow router, an auth interactor, AuthParams and a result bus,
 * all resolved from the requesting scope. The presenter gets whatever AuthParams the scope
 * provides, so the values it sees depend on the scope that creates it.
 */
package com.solsaria.features.auth.ui;

import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.navigation.ResultBus;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthFlowPresenter__Factory implements Factory<AuthFlowPresenter> {
  @Override public AuthFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    // AuthParams sits in the same package as the presenter, which is why it needs no import; its
    // value comes from whatever the target scope provides for that type.
    AuthParams authParams = targetScope.getInstance(AuthParams.class);
    ResultBus resultBus = targetScope.getInstance(ResultBus.class);
    // Constructor arguments follow the lookup order, and all four values come from the same caller
    // scope.
    return new AuthFlowPresenter(router, authInteractor, authParams, resultBus);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
