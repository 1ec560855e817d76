/*
 * Assigns ProfileAboutPresenter's scope field from the scope it is given; the factory calls it
 * after construction.
 */
package com.solsaria.ui.profile.myprofile.about;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileAboutPresenter__MemberInjector implements MemberInjector<ProfileAboutPresenter>
{

  @Override public void inject(ProfileAboutPresenter target, Scope scope)
  {
    target.scope = scope.getInstance(Scope.class);

  }
}
