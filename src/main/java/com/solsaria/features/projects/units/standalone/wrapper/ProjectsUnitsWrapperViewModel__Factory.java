/*
 * Creates a ProjectsUnitsWrapperViewModel whose only dependency is a FlowRouter, looked up by
 * class in the scope passed to createInstance. getTargetScope returns that scope unchanged, and
 * all five annotation queries return false, so the factory requests no singleton, releasable or
 * scope-bound handling.
 */
package com.solsaria.features.projects.units.standalone.wrapper;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsUnitsWrapperViewModel__Factory implements Factory<ProjectsUnitsWrapperViewModel> {
  @Override public ProjectsUnitsWrapperViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    // The router is handed straight to the constructor; this factory keeps no reference to it.
    return new ProjectsUnitsWrapperViewModel(router);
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
