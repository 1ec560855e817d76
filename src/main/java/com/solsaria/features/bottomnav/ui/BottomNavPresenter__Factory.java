/*
 * Assembles a BottomNavPresenter for Toothpick by pulling nine collaborators from the requesting
 * scope. These are the interactor, saved nav state, schedulers, locale settings, regional-settings
 * plugin, Firebase Remote Config, chat, tracking and event dispatch. They are handed to the
 * constructor in one call. The factory keeps no state between calls, and every annotation flag is
 * false.
 */
package com.solsaria.features.bottomnav.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs;
import com.solsaria.features.bottomnav.domain.BottomNavInteractor;
import com.solsaria.features.chat.domain.ChatInteractor;
import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class BottomNavPresenter__Factory implements Factory<BottomNavPresenter> {
  @Override
  public BottomNavPresenter createInstance(Scope scope) {
    // Resolved once and reused for all nine lookups. Because getTargetScope returns its argument,
    // each dependency is found in the caller's scope or its parents.
    Scope targetScope = getTargetScope(scope);
    BottomNavInteractor bottomNavInteractor = targetScope.getInstance(BottomNavInteractor.class);
    BottomNavStatePrefs bottomNavStatePrefs = targetScope.getInstance(BottomNavStatePrefs.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    FirebaseRemoteConfig remoteConfig = targetScope.getInstance(FirebaseRemoteConfig.class);
    ChatInteractor chatInteractor = targetScope.getInstance(ChatInteractor.class);
    GTMTrackingRepo gTMTrackingRepo = targetScope.getInstance(GTMTrackingRepo.class);
    EventDispatcher eventDispatcher = targetScope.getInstance(EventDispatcher.class);
    // Arguments follow the constructor's parameter order. The nine lookups all ask for different
    // types, so adding a presenter dependency means adding one more getInstance line and slotting
    // the value into this call at its matching position.
    return new BottomNavPresenter(bottomNavInteractor, bottomNavStatePrefs, schedulerProvider, localeSettingsHolder, changeRegionalSettingsPlugin, remoteConfig, chatInteractor, gTMTrackingRepo, eventDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, nothing ties the presenter to a particular scope. Each
    // createInstance call builds a separate presenter.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
