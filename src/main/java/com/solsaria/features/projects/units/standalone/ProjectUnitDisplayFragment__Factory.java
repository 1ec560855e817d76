/*
 * Builds ProjectUnitDisplayFragment objects for Toothpick in two steps: createInstance calls the
 * no-argument constructor, then hands the new fragment to
 * ProjectUnitDisplayFragment__MemberInjector, which fills its fields from the same scope.
 * getTargetScope returns the scope it is given. Every has...Annotation query answers false, so
 * this factory asks for no singleton, releasable or scope-bound handling.
 */
package com.solsaria.features.projects.units.standalone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectUnitDisplayFragment__Factory implements Factory<ProjectUnitDisplayFragment> {
  private MemberInjector<ProjectUnitDisplayFragment> memberInjector =
      new ProjectUnitDisplayFragment__MemberInjector();

  @Override public ProjectUnitDisplayFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectUnitDisplayFragment projectUnitDisplayFragment = new ProjectUnitDisplayFragment();
    // Fields are set only after construction, so the fragment's constructor cannot rely on them.
    memberInjector.inject(projectUnitDisplayFragment, targetScope);
    return projectUnitDisplayFragment;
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
