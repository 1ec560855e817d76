/*
 * Builds ListingsAgentFragment instances for Toothpick: createInstance runs the no-argument
 * constructor and then ListingsAgentFragment__MemberInjector, which assigns three fields from the
 * same scope.
 */
package com.solsaria.features.agent.ui.listings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListingsAgentFragment__Factory implements Factory<ListingsAgentFragment> {

  /**
   * Shared across all createInstance calls; the injector class shown has no fields, so reuse
   * passes nothing between fragments.
   */
  private MemberInjector<ListingsAgentFragment> memberInjector =
      new ListingsAgentFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Every flag is false, so the fragment is unscoped and each request builds a new one.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public ListingsAgentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ListingsAgentFragment listingsAgentFragment = new ListingsAgentFragment();
    // The localizer, resource manager and debug fields stay null until this call.
    memberInjector.inject(listingsAgentFragment, targetScope);
    return listingsAgentFragment;
  }
}
