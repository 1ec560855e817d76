/*
 * Produces a SearchesDebugFragment for Toothpick. The fragment comes from its no-argument
 * constructor, and SearchesDebugFragment__MemberInjector then fills its fields using the resolved
 * scope.
 */
package com.solsaria.ui.debug.searches;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchesDebugFragment__Factory implements Factory<SearchesDebugFragment> {
  private MemberInjector<SearchesDebugFragment> memberInjector = new SearchesDebugFragment__MemberInjector();

  @Override public SearchesDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchesDebugFragment searchesDebugFragment = new SearchesDebugFragment();
    // The injected fields are filled only here, after construction; code in the constructor sees
    // them unset.
    memberInjector.inject(searchesDebugFragment, targetScope);
    return searchesDebugFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all annotation flags false, Toothpick keeps no shared instance and creates one per
   * request.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
