/*
 * Assembles a ValuationRepo from ten dependencies looked up in the supplied Toothpick scope,
 * covering caching, the properties and stats APIs, auth state, mapping, locale and regional
 * settings, schedulers and app configuration. Lookups happen in constructor-parameter order and
 * all complete before construction, so any missing binding stops creation. The annotation flags
 * are all false, so no scoping or singleton caching is applied to the result.
 */
package com.solsaria.features.estimate.data;

import com.solsaria.data.cache.PropertyValuationCache;

import api.services.PropertiesApi;

import app.config.AppConfig;

import com.solsaria.data.api.auth_network.SafeStatsApi;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.ProfileAuthHolder;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ValuationRepo__Factory implements Factory<ValuationRepo> {
  @Override
  public ValuationRepo createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The same PropertyValuationCache type is also requested by the ValuationInteractor factory;
    // whether both receive one shared object depends on how the scope binds that type.
    PropertyValuationCache propertyValuationCache = scope.getInstance(PropertyValuationCache.class);
    PropertiesApi propertiesApi = scope.getInstance(PropertiesApi.class);
    // The local is named safeStats here but is the same SafeStatsApi type other factories inject.
    SafeStatsApi safeStats = scope.getInstance(SafeStatsApi.class);
    AuthInteractor authInteractor = scope.getInstance(AuthInteractor.class);
    ProfileAuthHolder profileAuthHolder = scope.getInstance(ProfileAuthHolder.class);
    DtoMapper dtoMapper = scope.getInstance(DtoMapper.class);
    LocaleSettingsHolder localeSettingsHolder = scope.getInstance(LocaleSettingsHolder.class);
    RegionalSettingsHolder regionalSettingsHolder = scope.getInstance(RegionalSettingsHolder.class);
    SchedulerProvider appSchedulers = scope.getInstance(SchedulerProvider.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    // Ten arguments are passed positionally, so changing the constructor's parameter order
    // requires editing this call to match.
    return new ValuationRepo(propertyValuationCache, propertiesApi, safeStats, authInteractor, profileAuthHolder, dtoMapper, localeSettingsHolder, regionalSettingsHolder, appSchedulers, appConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False for every flag means the injector does not pin this repo to a scope.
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
