/*
 * Builds a TokenMonitorService from the main auth interactor, the B2B auth interactor and the
 * environment scope interactor, each resolved by type from the requesting scope. The auth
 * interactor's factory also requests a B2B interactor, so the service can hold two references of
 * that type, and they point to one object only if the scope shares it.
 */
package com.solsaria.model.interactor.auth;

public final class TokenMonitorService__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.TokenMonitorService> {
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
  public com.solsaria.model.interactor.auth.TokenMonitorService createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.auth.AuthInteractor authInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class);
    com.solsaria.model.interactor.auth.B2BAuthInteractor b2bAuthInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.B2BAuthInteractor.class);
    com.solsaria.model.interactor.env.EnvScopeInteractor envScopeInteractor = targetScope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class);
    // Arguments are passed in resolution order: main auth, B2B auth, then environment scope.
    return new com.solsaria.model.interactor.auth.TokenMonitorService(authInteractor, b2bAuthInteractor, envScopeInteractor);
  }
}
