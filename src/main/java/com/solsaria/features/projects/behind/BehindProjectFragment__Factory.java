/*
 * Builds BehindProjectFragment objects for Toothpick. createInstance calls the no-argument
 * constructor and then lets the stored member injector fill the fragment's fields from the
 * caller's scope. Every annotation flag is false and getTargetScope returns its argument, so
 * Toothpick caches no instance and each request makes a new fragment.
 */
package com.solsaria.features.projects.behind;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BehindProjectFragment__Factory
    implements Factory<com.solsaria.features.projects.behind.BehindProjectFragment> {
  /**
   * One injector is created with the factory and reused for every fragment it builds.
   */
  private MemberInjector<com.solsaria.features.projects.behind.BehindProjectFragment> memberInjector =
      new com.solsaria.features.projects.behind.BehindProjectFragment__MemberInjector();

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

  @Override public com.solsaria.features.projects.behind.BehindProjectFragment createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.behind.BehindProjectFragment fragment = new com.solsaria.features.projects.behind.BehindProjectFragment();
    // Injection follows construction, so the injected fields are null until this call returns.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }
}
