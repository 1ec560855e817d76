/*
 * Produces ProjectPriceFragment objects in two steps: the no-argument constructor runs, then the
 * stored member injector assigns the fragment's injected fields from the caller's scope. Returning
 * the scope unchanged from getTargetScope keeps that lookup in the requesting scope, and the false
 * annotation answers mark the fragment as unscoped.
 */
package com.solsaria.features.projects.price;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectPriceFragment__Factory implements Factory<com.solsaria.features.projects.price.ProjectPriceFragment> {
      private MemberInjector<com.solsaria.features.projects.price.ProjectPriceFragment> memberInjector = new com.solsaria.features.projects.price.ProjectPriceFragment__MemberInjector();

  @Override public com.solsaria.features.projects.price.ProjectPriceFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.price.ProjectPriceFragment projectPriceFragment = new com.solsaria.features.projects.price.ProjectPriceFragment();
    // Injection has to follow construction, and the fragment's injected fields are unset until
    // this call completes.
    memberInjector.inject(projectPriceFragment, targetScope);
    return projectPriceFragment;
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
