/*
 * Builds the AuthInteractor, the largest dependency set among these factories, by resolving
 * fourteen collaborators from the requesting scope and passing them to the constructor in order.
 * UserAuthRepo and UserAuthHolder are each fetched twice, under the names B2C and B2B, so the
 * scope must hold a named binding for each of the four. The other ten are looked up by type alone.
 * One of them, B2BAuthInteractor, has a factory that also asks for the B2B-named repo and holder.
 */
package com.solsaria.model.interactor.auth;

public final class AuthInteractor__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.AuthInteractor> {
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
  public com.solsaria.model.interactor.auth.AuthInteractor createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // The name chooses between two bindings of the same type; this pair uses B2C, and the B2B pair
    // follows. Swapping the names would still compile, because both sides share a type, but the
    // constructor would then receive the other variant.
    com.solsaria.model.interactor.auth.UserAuthRepo userAuthRepo = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthRepo.class, "B2C");
    com.solsaria.model.interactor.auth.UserAuthHolder userStorage = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthHolder.class, "B2C");
    com.solsaria.model.interactor.auth.UserAuthRepo userAuthRepoB2B = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthRepo.class, "B2B");
    com.solsaria.model.interactor.auth.UserAuthHolder userStorageB2B = targetScope.getInstance(com.solsaria.model.interactor.auth.UserAuthHolder.class, "B2B");
    com.solsaria.model.interactor.auth.ProfileAuthRepo profileAuthRepo = targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthRepo.class);
    com.solsaria.model.common.GlobalStateController globalStateController = targetScope.getInstance(com.solsaria.model.common.GlobalStateController.class);
    com.solsaria.model.interactor.auth.SessionController sessionController = targetScope.getInstance(com.solsaria.model.interactor.auth.SessionController.class);
    com.solsaria.model.interactor.auth.SocialLoginInteractor socialLoginInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.SocialLoginInteractor.class);
    com.solsaria.model.navigation.ResultBus resultBus = targetScope.getInstance(com.solsaria.model.navigation.ResultBus.class);
    com.solsaria.model.interactor.env.EnvScopeInteractor envScopeInteractor = targetScope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class);
    schedulers.SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.authorization.AuthModeManager authModeManager = targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class);
    com.solsaria.authorization.oauth.PKCELoginController pkceLoginController = targetScope.getInstance(com.solsaria.authorization.oauth.PKCELoginController.class);
    com.solsaria.model.interactor.auth.B2BAuthInteractor b2bAuthInteractor = targetScope.getInstance(com.solsaria.model.interactor.auth.B2BAuthInteractor.class);
    // The constructor gets the B2C repo and holder before the B2B pair. Only argument position
    // sets this, so it must match the parameter list.
    return new com.solsaria.model.interactor.auth.AuthInteractor(userAuthRepo, userStorage, userAuthRepoB2B, userStorageB2B, profileAuthRepo, globalStateController, sessionController, socialLoginInteractor, resultBus, envScopeInteractor, schedulers, authModeManager, pkceLoginController, b2bAuthInteractor);
  }
}
