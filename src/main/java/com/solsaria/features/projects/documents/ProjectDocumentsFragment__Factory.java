/*
 * Builds a ProjectDocumentsFragment for the Toothpick injector. createInstance calls the
 * no-argument constructor and then passes the fragment to a
 * ProjectDocumentsFragment__MemberInjector, which fills its fields from the target scope.
 */
package com.solsaria.features.projects.documents;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectDocumentsFragment__Factory implements Factory<ProjectDocumentsFragment> {
  /**
   * A single member injector serves every fragment this factory creates.
   */
  private MemberInjector<ProjectDocumentsFragment> memberInjector =
      new ProjectDocumentsFragment__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    // With all annotation flags false, the fragment is unscoped, and every request produces a new
    // instance.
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
  public ProjectDocumentsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ProjectDocumentsFragment projectDocumentsFragment = new ProjectDocumentsFragment();
    memberInjector.inject(projectDocumentsFragment, scope);
    return projectDocumentsFragment;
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
