/*
 * Builds a ChatRepo for Toothpick by resolving four constructor dependencies from the given scope.
 * All five flag methods return false, so the type carries no scope, singleton or releasable
 * marking.
 */
package com.solsaria.features.chat.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ChatRepo__Factory implements Factory<ChatRepo> {

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope targetScope) {
    return targetScope;
  }

  @Override
  public ChatRepo createInstance(Scope scope) {
    // getTargetScope returns its argument, so the dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    // Arguments resolve left to right and must match the constructor's parameter order.
    return new ChatRepo(
        scope.getInstance(api.services.ChatApi.class),
        scope.getInstance(app.config.AppConfig.class),
        scope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class),
        scope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
  }
}
