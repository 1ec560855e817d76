/*
 * Creates a ProjectDetailsInteractor for Toothpick from eleven scope lookups. The collaborators
 * match those of DetailsInteractor's factory, except that the id wrapper is looked up under a
 * project name and SerpProjectsCache and DetailsProjectsCache replace the listing caches. With all
 * annotation flags false, the result is neither cached nor released by the scope, so each request
 * gets its own instance.
 */
package com.solsaria.model.interactor.details;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectDetailsInteractor__Factory implements Factory<com.solsaria.model.interactor.details.ProjectDetailsInteractor> {
  @Override
  public com.solsaria.model.interactor.details.ProjectDetailsInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The PrimitiveWrapper comes from the binding named "com.solsaria.toothpick.ProjectId", so a
    // scope that holds only the listing-id binding cannot satisfy this lookup. The remaining
    // arguments are resolved by type in constructor order.
    return new com.solsaria.model.interactor.details.ProjectDetailsInteractor(scope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.ProjectId"), scope.getInstance(com.solsaria.model.repository.listings.ListingsRepo.class), scope.getInstance(com.solsaria.data.cache.SerpProjectsCache.class), scope.getInstance(com.solsaria.data.cache.DetailsProjectsCache.class), scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class), scope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class), scope.getInstance(com.solsaria.model.common.DtoMapper.class), scope.getInstance(com.solsaria.ui.details.areas.AreaFakeGenerator.class), scope.getInstance(com.solsaria.features.fav.domain.FavStore.class), scope.getInstance(schedulers.SchedulerProvider.class), scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class));
  }

  /**
   * The scope passed in is used as is, so the project id binding must be installed in it or in a
   * parent.
   */
  @Override public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
     return false;
  }

  @Override public boolean hasReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasScopeAnnotation() {
     return false;
  }

  @Override public boolean hasSingletonAnnotation() {
     return false;
  }
}
