/*
 * Builds ProjectUnitSingleFragment objects for Toothpick. createInstance runs the no-argument
 * constructor, then has ProjectUnitSingleFragment__MemberInjector set its fields from the caller's
 * scope, which getTargetScope returns unchanged. Every annotation query returns false, so nothing
 * here asks Toothpick to cache the fragment or tie it to a scope.
 */
package com.solsaria.features.projects.units.standalone.single;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectUnitSingleFragment__Factory implements Factory<ProjectUnitSingleFragment> {
  private MemberInjector<ProjectUnitSingleFragment> memberInjector =
      new ProjectUnitSingleFragment__MemberInjector();

  @Override public ProjectUnitSingleFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectUnitSingleFragment projectUnitSingleFragment = new ProjectUnitSingleFragment();
    // Injection happens after the constructor returns, so fields are still unset inside it.
    memberInjector.inject(projectUnitSingleFragment, targetScope);
    return projectUnitSingleFragment;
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
