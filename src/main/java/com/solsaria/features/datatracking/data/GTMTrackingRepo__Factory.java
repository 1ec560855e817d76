/*
 * Builds a GTMTrackingRepo by pulling fourteen collaborators from a Toothpick scope and passing
 * them, in a fixed order, to its constructor. Each lookup resolves through the scope's bindings
 * before the constructor runs, so a missing binding fails the lookup before any repo object
 * exists. The annotation queries return false, so the injector attaches the result to no
 * particular scope and does not keep it as a singleton.
 */
package com.solsaria.features.datatracking.data;

import android.content.Context;

import com.google.gson.Gson;
import com.solsaria.data.api.auth_network.SafeStatsApi;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.ProfileAuthHolder;
import com.solsaria.model.interactor.env.EnvScopeInteractor;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.model.repository.listings.ListingsRepo;
import com.solsaria.system.ContextHolder;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class GTMTrackingRepo__Factory implements Factory<GTMTrackingRepo> {
  @Override
  public GTMTrackingRepo createInstance(Scope scope) {
    // Because getTargetScope returns the scope unchanged, every dependency below comes from the
    // caller's scope or whatever that scope delegates to.
    scope = getTargetScope(scope);
    AuthInteractor authInteractor = scope.getInstance(AuthInteractor.class);
    ProfileAuthHolder profileAuthHolder = scope.getInstance(ProfileAuthHolder.class);
    DtoMapper dtoMapper = scope.getInstance(DtoMapper.class);
    LocaleSettingsHolder localeSettingsHolder = scope.getInstance(LocaleSettingsHolder.class);
    RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    SchedulerProvider appSchedulers = scope.getInstance(SchedulerProvider.class);
    // ContextHolder and a raw Context are both requested, so the scope needs a binding for each
    // type; one does not stand in for the other.
    ContextHolder contextHolder = scope.getInstance(ContextHolder.class);
    SavedSearchControlInteractor savedSearchInteractor = scope.getInstance(SavedSearchControlInteractor.class);
    UserProfileInteractor userProfileInteractor = scope.getInstance(UserProfileInteractor.class);
    ListingsRepo listingsRepo = scope.getInstance(ListingsRepo.class);
    SafeStatsApi safeStatsApi = scope.getInstance(SafeStatsApi.class);
    Context context = scope.getInstance(Context.class);
    EnvScopeInteractor envInteractor = scope.getInstance(EnvScopeInteractor.class);
    Gson gson = scope.getInstance(Gson.class);
    // The argument order must match the constructor's parameter list exactly; several neighbouring
    // parameters have distinct types, so a reordering breaks compilation rather than passing
    // values to the wrong slot.
    return new GTMTrackingRepo(authInteractor, profileAuthHolder, dtoMapper, localeSettingsHolder, regionalSettingsHolder, appSchedulers, contextHolder, savedSearchInteractor, userProfileInteractor, listingsRepo, safeStatsApi, context, envInteractor, gson);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, which tells the injector not to cache the repo or bind it to a named
   * scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
