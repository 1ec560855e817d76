/*
 * Builds the B2BAuthInteractor from seven dependencies in the requesting scope. The user auth
 * repository and holder are resolved under the name B2B, the same named bindings the auth
 * interactor factory uses for its B2B pair. The other five (session controller, environment scope
 * interactor, auth mode manager, PKCE login controller and event dispatcher) are found by type.
 */
package com.solsaria.model.interactor.auth;

public final class B2BAuthInteractor__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.B2BAuthInteractor> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
  }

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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.model.interactor.auth.B2BAuthInteractor createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // Dropping the name would ask the scope for an unnamed UserAuthRepo binding, which is separate
    // from the named ones.
    com.solsaria.model.interactor.auth.UserAuthRepo userAuthRepo = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthRepo.class, "B2B");
    com.solsaria.model.interactor.auth.UserAuthHolder userStorage = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthHolder.class, "B2B");
    com.solsaria.model.interactor.auth.SessionController sessionController = targetScope.getInstance(com.solsaria.model.interactor.auth.SessionController.class);
    com.solsaria.model.interactor.env.EnvScopeInteractor envScopeInteractor = targetScope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class);
    com.solsaria.authorization.AuthModeManager authModeManager = targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class);
    com.solsaria.authorization.oauth.PKCELoginController pkceLoginController = targetScope.getInstance(com.solsaria.authorization.oauth.PKCELoginController.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    // Arguments follow the order in which they were resolved above.
    return new com.solsaria.model.interactor.auth.B2BAuthInteractor(userAuthRepo, userStorage, sessionController, envScopeInteractor, authModeManager, pkceLoginController, eventDispatcher);
  }
}
