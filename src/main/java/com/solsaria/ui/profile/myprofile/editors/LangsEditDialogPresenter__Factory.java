/*
 * Creates LangsEditDialogPresenter instances for Toothpick by fetching a UserProfileInteractor
 * from the supplied scope and passing it into the constructor.
 */
package com.solsaria.ui.profile.myprofile.editors;

import com.solsaria.model.interactor.users.UserProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class LangsEditDialogPresenter__Factory implements Factory<LangsEditDialogPresenter> {
  @Override
  public LangsEditDialogPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the interactor comes from the same scope the
    // request arrived in.
    Scope targetScope = getTargetScope(scope);
    UserProfileInteractor userProfileInteractor1 = targetScope.getInstance(UserProfileInteractor.class);
    return new LangsEditDialogPresenter(userProfileInteractor1);
  }

  /**
   * All five annotation flags are false, so nothing here asks Toothpick to cache or release the
   * presenter.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
