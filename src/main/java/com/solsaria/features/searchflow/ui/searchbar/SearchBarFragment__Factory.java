/*
 * Creates a SearchBarFragment with its no-argument constructor, then fills its injected fields
 * from the requesting scope before handing it back.
 */
package com.solsaria.features.searchflow.ui.searchbar;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchBarFragment__Factory implements Factory<SearchBarFragment> {
  /**
   * One member injector is created per factory instance and reused for every fragment that factory
   * builds.
   */
  private MemberInjector<SearchBarFragment> memberInjector =
      new SearchBarFragment__MemberInjector();

  @Override public SearchBarFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchBarFragment searchBarFragment = new SearchBarFragment();
    // Injection runs before the return, so callers receive a fragment whose schedulers and
    // regional settings fields are already set.
    memberInjector.inject(searchBarFragment, targetScope);
    return searchBarFragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
