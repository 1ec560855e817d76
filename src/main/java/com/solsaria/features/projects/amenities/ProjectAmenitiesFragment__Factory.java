/*
 * Builds ProjectAmenitiesFragment objects for the Toothpick injector. createInstance calls the
 * no-argument constructor, then passes the new fragment to the member injector held in a field,
 * which fills its injected fields from the same scope. Every has...Annotation method answers false
 * and the target scope is the caller's own, so Toothpick caches nothing and each request yields a
 * new fragment.
 */
package com.solsaria.features.projects.amenities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectAmenitiesFragment__Factory
    implements Factory<com.solsaria.features.projects.amenities.ProjectAmenitiesFragment> {
  /**
   * Created once per factory and reused for every fragment this factory builds; its only job is
   * the field assignments.
   */
  private MemberInjector<com.solsaria.features.projects.amenities.ProjectAmenitiesFragment> memberInjector =
      new com.solsaria.features.projects.amenities.ProjectAmenitiesFragment__MemberInjector();

  /**
   * Returning the incoming scope leaves the fragment in whichever scope asked for it, rather than
   * moving it to another.
   */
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

  @Override public com.solsaria.features.projects.amenities.ProjectAmenitiesFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.amenities.ProjectAmenitiesFragment fragment = new com.solsaria.features.projects.amenities.ProjectAmenitiesFragment();
    // Injection runs only after the constructor returns, so the fragment's injected fields are
    // still null inside its constructor.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }
}
