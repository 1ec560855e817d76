/*
 * Supplies Toothpick with a ProfileContactPresenter built from a single UserProfileInteractor
 * taken from the requesting scope; nothing is cached, and no field injection follows.
 */
package com.solsaria.ui.profile.myprofile.contact;

import com.solsaria.model.interactor.users.UserProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileContactPresenter__Factory implements Factory<ProfileContactPresenter>
{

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

  @Override public ProfileContactPresenter createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    // If the scope cannot provide a UserProfileInteractor, the exception from getInstance
    // propagates out of createInstance.
    UserProfileInteractor userProfileInteractor = newScope.getInstance(UserProfileInteractor.class);

    return new ProfileContactPresenter(
        userProfileInteractor
    );
  }
}
