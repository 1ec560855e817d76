/*
 * Supplies ProjectUnitsFragment instances by constructing the fragment with its no-argument
 * constructor and then letting the member injector fill its injected fields from the scope passed
 * in. getTargetScope hands back that same scope, and all five annotation checks return false, so
 * no scope, singleton or releasable handling applies.
 */
package com.solsaria.features.projects.units;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectUnitsFragment__Factory implements Factory<com.solsaria.features.projects.units.ProjectUnitsFragment> {
      /**
       * One injector instance is held per factory and shared by every fragment it creates.
       */
      private MemberInjector<com.solsaria.features.projects.units.ProjectUnitsFragment> memberInjector = new com.solsaria.features.projects.units.ProjectUnitsFragment__MemberInjector();

  @Override public com.solsaria.features.projects.units.ProjectUnitsFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.units.ProjectUnitsFragment projectUnitsFragment = new com.solsaria.features.projects.units.ProjectUnitsFragment();
    memberInjector.inject(projectUnitsFragment, targetScope);
    return projectUnitsFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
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
}
