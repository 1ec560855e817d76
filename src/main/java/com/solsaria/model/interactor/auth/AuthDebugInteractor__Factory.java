/*
 * Assembles an AuthDebugInteractor from five collaborators resolved in the requesting scope: the
 * main auth interactor, the profile auth repository, the session controller, the profile auth
 * holder and the B2B auth interactor. When AuthInteractor is built by its factory, that step
 * resolves fourteen more dependencies of its own, including a session controller and a B2B
 * interactor of the same types requested here.
 */
package com.solsaria.model.interactor.auth;

public final class AuthDebugInteractor__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.AuthDebugInteractor> {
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
  public com.solsaria.model.interactor.auth.AuthDebugInteractor createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.model.interactor.auth.AuthInteractor authInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class);
    com.solsaria.model.interactor.auth.ProfileAuthRepo profileAuthRepo = targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthRepo.class);
    com.solsaria.model.interactor.auth.SessionController sessionController = targetScope.getInstance(com.solsaria.model.interactor.auth.SessionController.class);
    com.solsaria.model.interactor.auth.ProfileAuthHolder profileAuthHolder = targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class);
    com.solsaria.model.interactor.auth.B2BAuthInteractor b2bAuthInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.B2BAuthInteractor.class);
    // All five are looked up by type without a name, unlike the named B2C and B2B lookups in the
    // auth interactor factory.
    return new com.solsaria.model.interactor.auth.AuthDebugInteractor(authInteractor, profileAuthRepo, sessionController, profileAuthHolder, b2bAuthInteractor);
  }
}
