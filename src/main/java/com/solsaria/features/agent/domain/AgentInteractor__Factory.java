/*
 * Builds AgentInteractor for Toothpick by fetching nine dependencies from the given scope and
 * passing them to its constructor. Eight are resolved by type alone. The wrapped user id is
 * resolved by type plus a name, so the scope needs a named binding for it. The target scope is the
 * caller's own and no singleton flag is set, so each call produces a separate interactor with its
 * own lookups.
 */
package com.solsaria.features.agent.domain;

import com.solsaria.data.cache.AgentUserCache;

import schedulers.SchedulerProvider;

import api.services.UserApi;

import com.solsaria.features.fav.domain.FavStore;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.repository.accounts.AccountsRepo;
import com.solsaria.model.repository.langs.LangsRepository;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import filter.SearchRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentInteractor__Factory implements Factory<AgentInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public AgentInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below runs against the scope the caller
    // passed in. A dependency that cannot be resolved there fails its lookup before the
    // constructor is reached.
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor's parameter order. The user id is looked up by the exact
    // name "com.solsaria.toothpick.AgentUserId", so the scope's binding must carry that same
    // name.
    AgentInteractor agentInteractor = new AgentInteractor(targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.AgentUserId"), 
targetScope.getInstance(UserApi.class), 
targetScope.getInstance(AgentUserCache.class), 
targetScope.getInstance(SchedulerProvider.class), 
targetScope.getInstance(LangsRepository.class), 
targetScope.getInstance(SearchRepository.class), 
targetScope.getInstance(AccountsRepo.class), 
targetScope.getInstance(FavStore.class), 
targetScope.getInstance(DtoMapper.class));

    return agentInteractor;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
