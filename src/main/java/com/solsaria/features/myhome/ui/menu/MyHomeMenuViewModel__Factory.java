/*
 * Assembles a MyHomeMenuViewModel for Toothpick: createInstance first passes the scope through
 * getTargetScope, which returns it unchanged, then builds the view model from five looked-up
 * collaborators. The remaining methods report that the class carries no singleton, releasable or
 * scope annotation, so Toothpick ties the instance to no particular scope.
 */
package com.solsaria.features.myhome.ui.menu;

import toothpick.Factory;
import toothpick.Scope;

public final class MyHomeMenuViewModel__Factory implements Factory<com.solsaria.features.myhome.ui.menu.MyHomeMenuViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.menu.MyHomeMenuViewModel createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the collaborators resolve from whichever scope
    // requested the view model, including bindings that scope inherits from its parents.
    scope = getTargetScope(scope);
    // All five collaborators come from the given scope. A lookup failure propagates before the
    // constructor runs.
    return new com.solsaria.features.myhome.ui.menu.MyHomeMenuViewModel(
        (com.valsarex.system.navigation.FlowRouter) scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        (myhome.MyHomeInteractor) scope.getInstance(myhome.MyHomeInteractor.class),
        (com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor) scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class),
        (com.solsaria.features.myhome.domain.MenuShowHideInteractor) scope.getInstance(com.solsaria.features.myhome.domain.MenuShowHideInteractor.class),
        (com.solsaria.model.navigation.Coordinator) scope.getInstance(com.solsaria.model.navigation.Coordinator.class)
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
    return scope;
  }
}
