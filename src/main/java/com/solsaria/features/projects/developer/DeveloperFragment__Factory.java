/*
 * Builds a DeveloperFragment for the Toothpick injector in two steps: createInstance resolves the
 * target scope and calls the no-argument constructor. It then hands the new fragment to a
 * DeveloperFragment__MemberInjector, which fills its fields from that same scope.
 */
package com.solsaria.features.projects.developer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeveloperFragment__Factory implements Factory<DeveloperFragment> {
  /**
   * One injector is created per factory and reused for every fragment this factory builds.
   */
  private MemberInjector<DeveloperFragment> memberInjector =
      new DeveloperFragment__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    // Every has...Annotation method here returns false, so Toothpick treats the fragment as
    // unscoped and builds a fresh one on each request.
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
  public DeveloperFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DeveloperFragment developerFragment = new DeveloperFragment();
    memberInjector.inject(developerFragment, scope);
    return developerFragment;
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
