/*
 * Creates a SocialLoginInteractorImpl from the GlobalStateController bound in the requesting
 * scope. The auth interactor factory requests the same controller type. Whether both end up with
 * one shared object depends on how the scope binds it, not on this factory, which reports no
 * singleton or scope annotation.
 */
package com.solsaria.model.interactor.auth;

public final class SocialLoginInteractorImpl__Factory implements toothpick.Factory<com.solsaria.model.interactor.auth.SocialLoginInteractorImpl> {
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
  public com.solsaria.model.interactor.auth.SocialLoginInteractorImpl createInstance(toothpick.Scope scope) {
    com.solsaria.model.common.GlobalStateController globalStateController = getTargetScope(scope).getInstance(com.solsaria.model.common.GlobalStateController.class);
    return new com.solsaria.model.interactor.auth.SocialLoginInteractorImpl(globalStateController);
  }
}
