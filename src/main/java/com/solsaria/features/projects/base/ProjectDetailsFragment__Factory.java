/*
 * Builds ProjectDetailsFragment objects for Toothpick. createInstance first calls the no-argument
 * constructor, then has the stored member injector fill the fragment's fields from the caller's
 * scope. All annotation flags report false and getTargetScope returns its argument, so nothing is
 * singleton or cached and every request gives a separate fragment.
 */
package com.solsaria.features.projects.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectDetailsFragment__Factory
    implements Factory<com.solsaria.features.projects.base.ProjectDetailsFragment> {
  /**
   * Kept in a field so one injector serves every fragment this factory creates.
   */
  private MemberInjector<com.solsaria.features.projects.base.ProjectDetailsFragment> memberInjector =
      new com.solsaria.features.projects.base.ProjectDetailsFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public com.solsaria.features.projects.base.ProjectDetailsFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.base.ProjectDetailsFragment fragment = new com.solsaria.features.projects.base.ProjectDetailsFragment();
    // Fields are set only after construction, so code in the fragment's constructor cannot rely on
    // them.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }
}
