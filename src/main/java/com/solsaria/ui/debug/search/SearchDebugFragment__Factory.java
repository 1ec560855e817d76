/*
 * Creates a SearchDebugFragment for Toothpick. The fragment is built with its no-argument
 * constructor, and SearchDebugFragment__MemberInjector then fills its fields from the same scope.
 */
package com.solsaria.ui.debug.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchDebugFragment__Factory implements Factory<SearchDebugFragment> {
  private MemberInjector<SearchDebugFragment> memberInjector = new SearchDebugFragment__MemberInjector();

  @Override public SearchDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchDebugFragment searchDebugFragment = new SearchDebugFragment();
    // The target scope, not the raw argument, is passed on; here they are the same object because
    // getTargetScope returns its input.
    memberInjector.inject(searchDebugFragment, targetScope);
    return searchDebugFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so Toothpick does not cache the fragment.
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
