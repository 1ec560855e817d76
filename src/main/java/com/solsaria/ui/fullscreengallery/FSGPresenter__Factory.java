/*
 * Constructs an FSGPresenter from three scope lookups: its FSGParams, the FlowRouter and the
 * ResultBus, passed in constructor order.
 */
package com.solsaria.ui.fullscreengallery;

import toothpick.Factory;
import toothpick.Scope;

public final class FSGPresenter__Factory implements Factory<com.solsaria.ui.fullscreengallery.FSGPresenter> {
  @Override public FSGPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // FSGParams is resolved by class alone, so the presenter gets whichever FSGParams the scope
    // chain provides; createInstance takes no per-call argument.
    com.solsaria.ui.fullscreengallery.FSGParams params = scope.getInstance(com.solsaria.ui.fullscreengallery.FSGParams.class);
    com.valsarex.system.navigation.FlowRouter router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.model.navigation.ResultBus resultBus = scope.getInstance(com.solsaria.model.navigation.ResultBus.class);
    // A new presenter is built on every call, and the factory keeps no state between calls.
    com.solsaria.ui.fullscreengallery.FSGPresenter fSGPresenter = new com.solsaria.ui.fullscreengallery.FSGPresenter(params, router, resultBus);
    return fSGPresenter;
  }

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
