/*
 * Builds a ChatTabFlowPresenter for Toothpick by resolving eight dependencies from the given
 * scope. These cover routing, the session and regional settings plugins, auth, user profile,
 * schedulers and bottom navigation. Every flag method returns false, so the presenter has no
 * scope, singleton or releasable marking.
 */
package com.solsaria.features.chat.ui.flowtab;

import toothpick.Factory;
import toothpick.Scope;

public final class ChatTabFlowPresenter__Factory implements Factory<ChatTabFlowPresenter> {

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
  public ChatTabFlowPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // One argument asks the scope for toothpick.Scope itself, so the presenter receives whatever
    // Scope the given scope resolves for that type. The arguments stay in constructor parameter
    // order.
    return new ChatTabFlowPresenter(
        scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        scope.getInstance(com.solsaria.ui.search.plugins.ChangeSessionPlugin.class),
        scope.getInstance(com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin.class),
        scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class),
        scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class),
        scope.getInstance(toothpick.Scope.class),
        scope.getInstance(schedulers.SchedulerProvider.class),
        scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class)
    );
  }
}
