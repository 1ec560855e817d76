/*
 * Lets Toothpick build SellPromoPagesViewModel from three lookups in the scope it is asked in: a
 * SchedulerProvider, a FlowRouter and the Scope itself. getTargetScope returns that scope, and all
 * annotation flags are false, so the view model is not tied to a scope.
 */
package com.solsaria.features.sell.promopages;

import toothpick.Factory;
import toothpick.Scope;

/** Builds SellPromoPagesViewModel from the constructor's dependencies in the given scope; nothing is cached. */
public final class SellPromoPagesViewModel__Factory implements Factory<SellPromoPagesViewModel> {
  @Override public SellPromoPagesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Asking for toothpick.Scope yields the resolving scope, here the caller's, so the view model
    // can look up further instances there.
    return new SellPromoPagesViewModel(
        targetScope.getInstance(schedulers.SchedulerProvider.class),
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        targetScope.getInstance(toothpick.Scope.class));
  }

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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
