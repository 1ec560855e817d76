/*
 * Creates a FavoritesMvpFlowFragment with its no-argument constructor, then fills its injected
 * fields from the requesting scope. It does this through FavoritesMvpFlowFragment__MemberInjector.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoritesMvpFlowFragment__Factory implements Factory<FavoritesMvpFlowFragment> {
  /**
   * One injector instance is created with the factory and reused for every fragment it builds.
   */
  private MemberInjector<FavoritesMvpFlowFragment> memberInjector = new FavoritesMvpFlowFragment__MemberInjector();

  @Override
  public FavoritesMvpFlowFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    FavoritesMvpFlowFragment fragment = new FavoritesMvpFlowFragment();
    // Injection runs after construction. Fields set by the injector are therefore still unset
    // inside the fragment's constructor.
    memberInjector.inject(fragment, toScope);
    return fragment;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
