/*
 * Creates a ProfileFragment with its no-argument constructor, then hands it to
 * ProfileFragment__MemberInjector so its fields are filled from the requesting scope. No flag is
 * set, so each call returns a new fragment.
 */
package com.solsaria.ui.profile.myprofile.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment>
{
  private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasScopeAnnotation()
  {
    return false;
  }

  @Override public ProfileFragment createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    ProfileFragment profileFragment = new ProfileFragment();
    // Injected fields are not set until this call, so the fragment's constructor cannot rely on
    // them.
    memberInjector.inject(profileFragment, newScope);
    return profileFragment;
  }
}
