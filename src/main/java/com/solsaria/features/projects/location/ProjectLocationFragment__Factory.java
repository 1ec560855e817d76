/*
 * Builds a ProjectLocationFragment for the Toothpick injector. createInstance calls the
 * no-argument constructor, then lets a ProjectLocationFragment__MemberInjector fill the fragment's
 * fields from the target scope.
 */
package com.solsaria.features.projects.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectLocationFragment__Factory implements Factory<ProjectLocationFragment> {
  /**
   * One member injector is kept per factory and reused for each fragment.
   */
  private MemberInjector<ProjectLocationFragment> memberInjector =
      new ProjectLocationFragment__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    // Every annotation flag is false, so the fragment is unscoped and a new one is built per
    // request.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ProjectLocationFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ProjectLocationFragment projectLocationFragment = new ProjectLocationFragment();
    memberInjector.inject(projectLocationFragment, scope);
    return projectLocationFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
