/*
 * Creates a ProfileMvpFlowFragment through its no-argument constructor. It then injects its fields
 * from the requesting scope with ProfileMvpFlowFragment__MemberInjector, returning a new fragment
 * per call.
 */
package com.solsaria.features.bottomnav.ui.tabs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMvpFlowFragment__Factory implements Factory<ProfileMvpFlowFragment> {
  /**
   * The member injector is created once per factory and shared across createInstance calls.
   */
  private MemberInjector<ProfileMvpFlowFragment> memberInjector = new ProfileMvpFlowFragment__MemberInjector();

  @Override
  public ProfileMvpFlowFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    ProfileMvpFlowFragment fragment = new ProfileMvpFlowFragment();
    // Fields become available only after this call, not during construction.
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
