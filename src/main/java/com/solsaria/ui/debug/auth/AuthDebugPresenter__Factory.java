/*
 * Builds an AuthDebugPresenter for Toothpick by pulling eight dependencies from the scope it is
 * given and passing them to the presenter's constructor. The target scope is the caller's own
 * scope, and every annotation flag reports false, so the factory asks for no special scope,
 * singleton or release handling.
 */
package com.solsaria.ui.debug.auth;

import com.solsaria.authorization.ClientCredentialsHolder;
import com.solsaria.model.interactor.auth.AuthDebugInteractor;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.B2BAuthInteractor;
import com.solsaria.model.interactor.auth.ProfileAuthHolder;
import com.solsaria.notifications.domain.NotificationsInteractor;
import com.valsarex.system.navigation.FlowRouter;

import app.config.AppConfig;
import toothpick.Factory;
import toothpick.Scope;

public final class AuthDebugPresenter__Factory implements Factory<AuthDebugPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public AuthDebugPresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so all eight lookups below resolve against
    // whatever scope Toothpick passed in.
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    AuthDebugInteractor authDebugInteractor = targetScope.getInstance(AuthDebugInteractor.class);
    ProfileAuthHolder profileAuthHolder = targetScope.getInstance(ProfileAuthHolder.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    ClientCredentialsHolder clientCredentialsHolder = targetScope.getInstance(ClientCredentialsHolder.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    NotificationsInteractor notificationsInteractor = targetScope.getInstance(NotificationsInteractor.class);
    B2BAuthInteractor b2BAuthInteractor = targetScope.getInstance(B2BAuthInteractor.class);
    // Arguments are passed by position in the constructor's order, so any change to the
    // constructor's parameters must be mirrored here.
    return new AuthDebugPresenter(router, authDebugInteractor, profileAuthHolder, authInteractor, clientCredentialsHolder, appConfig, notificationsInteractor, b2BAuthInteractor);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // A false result means the presenter is not tied to a named scope, which is why getTargetScope
    // can return the incoming scope as is.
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
    // With no singleton flag, each createInstance call produces a new presenter rather than one
    // shared instance.
    return false;
  }
}
