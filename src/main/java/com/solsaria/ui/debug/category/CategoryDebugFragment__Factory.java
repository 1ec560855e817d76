/*
 * Creates a CategoryDebugFragment with its no-argument constructor and then fills its injected
 * fields through CategoryDebugFragment__MemberInjector, using the scope Toothpick supplies. No
 * scope, singleton or releasable flag is set.
 */
package com.solsaria.ui.debug.category;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoryDebugFragment__Factory implements Factory<CategoryDebugFragment> {
  /**
   * One injector instance is kept per factory and reused for every fragment it builds.
   */
  private MemberInjector<CategoryDebugFragment> memberInjector = new CategoryDebugFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public CategoryDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CategoryDebugFragment categoryDebugFragment = new CategoryDebugFragment();
    // Field injection has to run after construction, since it writes into the new object;
    // returning without this call would leave debug unset.
    memberInjector.inject(categoryDebugFragment, targetScope);
    return categoryDebugFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
