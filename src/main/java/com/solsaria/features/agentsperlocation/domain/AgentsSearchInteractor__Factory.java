/*
 * Creates an AgentsSearchInteractor by resolving its eight collaborators from the requesting
 * scope, then calling its constructor with them. One of those collaborators is AgentsSearchRepo,
 * which Toothpick resolves through its own factory in the same scope. Because no flag marks the
 * interactor as singleton or scoped, each resolution that reaches this factory yields a fresh
 * interactor.
 */
package com.solsaria.features.agentsperlocation.domain;

import com.solsaria.data.cache.AgentsSearchCache;

import com.solsaria.data.api.auth_network.GisApiWithCache;
import com.solsaria.features.agentsperlocation.data.AgentsSearchRepo;
import com.solsaria.features.estimate.domain.ValuationInteractor;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.interactor.search.SearchRequestHolder;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class AgentsSearchInteractor__Factory implements Factory<AgentsSearchInteractor> {
  @Override public AgentsSearchInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving the repo here triggers its own dependency lookups first, so a failure in any of
    // the repo's twelve dependencies also ends this creation.
    AgentsSearchRepo service = targetScope.getInstance(AgentsSearchRepo.class);
    AgentsSearchCache cache = targetScope.getInstance(AgentsSearchCache.class);
    SearchRequestHolder requestHolder = targetScope.getInstance(SearchRequestHolder.class);
    GisApiWithCache gisApiWithCache = targetScope.getInstance(GisApiWithCache.class);
    ValuationInteractor valuationInteractor = targetScope.getInstance(ValuationInteractor.class);
    DtoMapper mapper = targetScope.getInstance(DtoMapper.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    // The values are passed in the constructor's parameter order; the repo arrives under the name
    // service.
    return new AgentsSearchInteractor(service, cache, requestHolder, gisApiWithCache, valuationInteractor, mapper, localeSettingsHolder, schedulerProvider);
  }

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
   * Keeping the caller's scope means the interactor and the repo it receives are both resolved in
   * that scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
