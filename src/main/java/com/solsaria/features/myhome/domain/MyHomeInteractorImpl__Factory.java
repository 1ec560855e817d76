/*
 * Toothpick builds the my-home interactor through this factory: createInstance resolves fourteen
 * dependencies from the requesting scope and passes them straight to the constructor. The
 * remaining methods report that the scope is used unchanged and that no annotation applies.
 */
package com.solsaria.features.myhome.domain;

import toothpick.Factory;
import toothpick.Scope;

/** Builds MyHomeInteractorImpl from the constructor's dependencies in the given scope; nothing is cached. */
public final class MyHomeInteractorImpl__Factory implements Factory<MyHomeInteractorImpl> {
  @Override public MyHomeInteractorImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments resolve top to bottom in constructor order, and the first one the scope cannot
    // supply fails the whole build; the menu store is requested by its myhome.MenuSelectedStore
    // type, not by the implementation class.
    return new MyHomeInteractorImpl(
        targetScope.getInstance(search.data.SearchInfoRepository.class),
        targetScope.getInstance(search.data.SearchInfoSetStore.class),
        targetScope.getInstance(search.data.SearchInfoDao.class),
        targetScope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class),
        targetScope.getInstance(myhome.MenuSelectedStore.class),
        targetScope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class),
        targetScope.getInstance(com.solsaria.data.api.auth_network.SearchApi.class),
        targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class),
        targetScope.getInstance(com.solsaria.system.ResourceManager.class),
        targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class),
        targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class),
        targetScope.getInstance(app.config.AppConfig.class),
        targetScope.getInstance(com.solsaria.system.ContextHolder.class),
        targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class));
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, each unbound request yields a new interactor and a new round of
   * lookups.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
