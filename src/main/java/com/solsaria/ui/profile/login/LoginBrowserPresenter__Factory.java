/*
 * Creates a LoginBrowserPresenter for Toothpick, resolving FlowRouter, ErrorHandler and
 * AuthInteractor from the supplied scope and passing them in that order. Each flag method returns
 * false, so the presenter is neither cached nor tied to a particular scope.
 */
package com.solsaria.ui.profile.login;

import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginBrowserPresenter__Factory implements Factory<LoginBrowserPresenter>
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

  @Override public LoginBrowserPresenter createInstance(Scope scope)
  {
    // Resolution starts at the caller's scope, because getTargetScope returns its argument
    // unchanged.
    Scope newScope = getTargetScope(scope);
    FlowRouter flowRouter = newScope.getInstance(FlowRouter.class);
    ErrorHandler errorHandler = newScope.getInstance(ErrorHandler.class);
    AuthInteractor authInteractor = newScope.getInstance(AuthInteractor.class);

    return new LoginBrowserPresenter(
        flowRouter,
        errorHandler,
        authInteractor
    );
  }
}
