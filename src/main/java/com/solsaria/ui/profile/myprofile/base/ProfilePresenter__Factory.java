/*
 * Builds a ProfilePresenter for Toothpick from six collaborators resolved in the requesting scope:
 * FlowRouter, AuthInteractor, ErrorHandler, GlobalStateController, UserProfileInteractor and
 * NotificationsInteractor. The presenter receives everything through its constructor, and no
 * member injector runs afterwards. Every annotation flag is false, so each call produces a new,
 * unscoped presenter.
 */
package com.solsaria.ui.profile.myprofile.base;

import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.notifications.domain.NotificationsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfilePresenter__Factory implements Factory<ProfilePresenter>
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

  @Override public ProfilePresenter createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    // Lookups happen in constructor-parameter order; an exception from any of them stops creation
    // before the presenter exists.
    FlowRouter flowRouter = newScope.getInstance(FlowRouter.class);
    AuthInteractor authInteractor = newScope.getInstance(AuthInteractor.class);
    ErrorHandler errorHandler = newScope.getInstance(ErrorHandler.class);
    GlobalStateController globalStateController = newScope.getInstance(GlobalStateController.class);
    UserProfileInteractor userProfileInteractor = newScope.getInstance(UserProfileInteractor.class);
    NotificationsInteractor notificationsInteractor = newScope.getInstance(NotificationsInteractor.class);

    // The argument order must match the constructor's parameter list exactly, so any change to
    // that constructor needs a matching change here.
    return new ProfilePresenter(
        flowRouter,
        authInteractor,
        errorHandler,
        globalStateController,
        userProfileInteractor,
        notificationsInteractor
    );
  }
}
