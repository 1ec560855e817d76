/*
 * Builds a ChatWebContainerViewModel for Toothpick by resolving twelve constructor dependencies
 * from the given scope. These include routing, resources, schedulers, locale and regional
 * settings, auth state, app config, bottom navigation, the chat interactor and an event
 * dispatcher. All five flag methods return false, so the view model is declared with no scope,
 * singleton or releasable marking.
 */
package com.solsaria.features.chat.ui.webviewcontainer;

import toothpick.Factory;
import toothpick.Scope;

public final class ChatWebContainerViewModel__Factory implements Factory<ChatWebContainerViewModel> {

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
  public ChatWebContainerViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments are evaluated left to right in the constructor's parameter order, so a change to
    // that constructor needs the matching change in this list and in its count of twelve.
    return new ChatWebContainerViewModel(
        scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        scope.getInstance(com.solsaria.system.ResourceManager.class),
        scope.getInstance(schedulers.SchedulerProvider.class),
        scope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class),
        scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class),
        scope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
        scope.getInstance(toothpick.Scope.class),
        scope.getInstance(app.config.AppConfig.class),
        scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class),
        scope.getInstance(com.solsaria.features.bottomnav.domain.BottomNavInteractor.class),
        scope.getInstance(com.solsaria.features.chat.domain.ChatInteractor.class),
        scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class)
    );
  }
}
