/*
 * Creates a LeadRequestFlowPresenter for Toothpick, giving it a FlowRouter and a
 * LeadRequestInteractor resolved from the scope.
 */
package com.solsaria.ui.leadrequest.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRequestFlowPresenter__Factory implements Factory<com.solsaria.ui.leadrequest.flow.LeadRequestFlowPresenter> {
  @Override public LeadRequestFlowPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both dependencies are unnamed lookups by class, so the presenter uses the default FlowRouter
    // and LeadRequestInteractor bindings in this scope chain.
    com.valsarex.system.navigation.FlowRouter router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.model.interactor.lead.LeadRequestInteractor leadInteractor = scope.getInstance(com.solsaria.model.interactor.lead.LeadRequestInteractor.class);
    com.solsaria.ui.leadrequest.flow.LeadRequestFlowPresenter leadRequestFlowPresenter = new com.solsaria.ui.leadrequest.flow.LeadRequestFlowPresenter(router, leadInteractor);
    return leadRequestFlowPresenter;
  }

  /**
   * The target scope is the one passed to createInstance, and the false flags below mean Toothpick
   * sees no scope or singleton annotation on the presenter.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
