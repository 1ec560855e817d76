/*
 * Assembles a ProfileViewModel for Toothpick in two steps: createInstance first resolves each
 * constructor argument from one target scope, then passes them all in a single constructor call.
 * The target scope is the scope argument itself, since getTargetScope returns it unchanged. The
 * class holds no state, so calls are independent and need no particular order.
 */
package com.solsaria.ui.profile.myprofile.newbase;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.common.GlobalStateController;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.env.EnvInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.navigation.Coordinator;
import com.solsaria.model.navigation.ResultBus;
import com.solsaria.model.repository.users.UsersRepo;
import com.solsaria.notifications.domain.NotificationsInteractor;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.solsaria.ui.search.plugins.ChangeSessionPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.valsarex.system.navigation.FlowRouter;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ProfileViewModel on each call from nineteen dependencies. All has* flags are false,
 * so Toothpick neither caches nor releases it.
 */
public final class ProfileViewModel__Factory implements Factory<ProfileViewModel> {
  @Override
  public ProfileViewModel createInstance(Scope scope) {
    // Every lookup below goes through targetScope, which here is the very scope passed in, so the
    // bindings visible from that scope decide each dependency.
    Scope targetScope = getTargetScope(scope);
    SchedulerProvider schedulerProvider1 = targetScope.getInstance(SchedulerProvider.class);
    FlowRouter flowRouter2 = targetScope.getInstance(FlowRouter.class);
    AuthInteractor authInteractor3 = targetScope.getInstance(AuthInteractor.class);
    ErrorHandler errorHandler4 = targetScope.getInstance(ErrorHandler.class);
    RegionalSettingsInteractor regionalSettingsInteractor5 = targetScope.getInstance(RegionalSettingsInteractor.class);
    // This value is held as noChangeServicePlugin6 but resolved by the
    // ChangeRegionalSettingsPlugin type, and only the type decides which binding is used.
    ChangeRegionalSettingsPlugin noChangeServicePlugin6 = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    GlobalStateController globalStateController7 = targetScope.getInstance(GlobalStateController.class);
    UserProfileInteractor userProfileInteractor8 = targetScope.getInstance(UserProfileInteractor.class);
    ValuationInteractor valuationInteractor9 = targetScope.getInstance(ValuationInteractor.class);
    LocaleSettingsHolder localeSettingsHolder10 = targetScope.getInstance(LocaleSettingsHolder.class);
    ResultBus resultBus11 = targetScope.getInstance(ResultBus.class);
    // The view model also receives a Scope, resolved from the target scope by the Scope type and
    // passed as the twelfth argument.
    Scope scope12 = targetScope.getInstance(Scope.class);
    EventDispatcher eventDispatcher13 = targetScope.getInstance(EventDispatcher.class);
    NotificationsInteractor notificationsInteractor14 = targetScope.getInstance(NotificationsInteractor.class);
    Coordinator coordinator15 = targetScope.getInstance(Coordinator.class);
    EnvInteractor envInteractor16 = targetScope.getInstance(EnvInteractor.class);
    ChangeSessionPlugin changeSessionPlugin17 = targetScope.getInstance(ChangeSessionPlugin.class);
    // GTMTrackingRepo and UsersRepo are the last two lookups, and any lookup that throws stops
    // createInstance before the constructor runs, so no partly built view model is returned.
    GTMTrackingRepo gtmRepo18 = targetScope.getInstance(GTMTrackingRepo.class);
    UsersRepo usersRepo19 = targetScope.getInstance(UsersRepo.class);
    // The nineteen arguments must follow the constructor's parameter order.
    return new ProfileViewModel(
    schedulerProvider1,
    flowRouter2,
    authInteractor3,
    errorHandler4,
    regionalSettingsInteractor5,
    noChangeServicePlugin6,
    globalStateController7,
    userProfileInteractor8,
    valuationInteractor9,
    localeSettingsHolder10,
    resultBus11,
    scope12,
    eventDispatcher13,
    notificationsInteractor14,
    coordinator15,
    envInteractor16,
    changeSessionPlugin17,
    gtmRepo18,
    usersRepo19
    );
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the argument means no scope annotation redirects lookups, which agrees with
   * hasScopeAnnotation returning false above.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
