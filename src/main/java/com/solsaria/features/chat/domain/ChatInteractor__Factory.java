/*
 * Builds a ChatInteractor for Toothpick from seven dependencies looked up in the given scope, one
 * of which is ChatRepo. The flag methods all return false, so no scoping, singleton or releasable
 * handling is declared.
 */
package com.solsaria.features.chat.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class ChatInteractor__Factory implements Factory<ChatInteractor> {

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
  public ChatInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The getInstance calls run left to right in constructor parameter order, so adding or
    // reordering a constructor parameter needs the same change here.
    return new ChatInteractor(
        scope.getInstance(com.solsaria.features.chat.data.ChatRepo.class),
        scope.getInstance(com.solsaria.model.common.DtoMapper.class),
        scope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class),
        scope.getInstance(schedulers.SchedulerProvider.class),
        scope.getInstance(com.solsaria.system.ContextHolder.class),
        scope.getInstance(com.solsaria.ui.search.plugins.ChangeSessionPlugin.class),
        scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class)
    );
  }
}
