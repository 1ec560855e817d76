/*
 * Builds an AgentsSearchRepo for Toothpick by resolving each of its twelve constructor
 * dependencies from the requesting scope and passing them straight to the constructor.
 * createInstance first fixes the target scope, then makes one getInstance call per dependency, so
 * a lookup the scope cannot satisfy ends creation before the constructor runs. The five annotation
 * flags report false and getTargetScope returns its argument, so the repo is built in whatever
 * scope asked for it.
 */
package com.solsaria.features.agentsperlocation.data;

import api.services.AccountApi;
import api.services.AgentsSearchApi;
import api.services.UserApi;

import com.solsaria.data.cache.AccountsCache;
import com.solsaria.data.cache.AgentUserCache;

import com.solsaria.data.api.auth_network.SafeStatsApi;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.auth.AuthInteractor;
import com.solsaria.model.interactor.auth.ProfileAuthHolder;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AgentsSearchRepo__Factory implements Factory<AgentsSearchRepo> {
  @Override public AgentsSearchRepo createInstance(Scope scope) {
    // Every following lookup uses this scope, so all twelve dependencies come from the same scope
    // chain.
    Scope targetScope = getTargetScope(scope);
    AgentsSearchApi agentsSearchApi = targetScope.getInstance(AgentsSearchApi.class);
    AccountApi accountApi = targetScope.getInstance(AccountApi.class);
    AgentUserCache agentUserCache = targetScope.getInstance(AgentUserCache.class);
    UserApi userApi = targetScope.getInstance(UserApi.class);
    ProfileAuthHolder authHolder = targetScope.getInstance(ProfileAuthHolder.class);
    AccountsCache accountsCache = targetScope.getInstance(AccountsCache.class);
    SafeStatsApi safeStatsApi = targetScope.getInstance(SafeStatsApi.class);
    DtoMapper mapper = targetScope.getInstance(DtoMapper.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    SchedulerProvider schedulers = targetScope.getInstance(SchedulerProvider.class);
    // Arguments follow the constructor's parameter order and are handed over exactly as resolved,
    // with no null checks in between.
    return new AgentsSearchRepo(agentsSearchApi, accountApi, agentUserCache, userApi, authHolder, accountsCache, safeStatsApi, mapper, localeSettingsHolder, regionalSettingsHolder, authInteractor, schedulers);
  }

  /**
   * With all five flags false, Toothpick sees no singleton, scope or releasable marking, so each
   * lookup that reaches this factory builds a new repo rather than reusing a cached one.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * The scope is returned unchanged, so resolution starts from the caller's scope instead of
   * moving to an annotated ancestor.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
