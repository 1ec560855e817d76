/*
 * Wires FavIntercatorImpl into Toothpick: createInstance resolves the target scope, fetches each
 * collaborator by class from it, and passes them to the constructor in one call. The lookups run
 * in the order written, so a failure resolving an earlier dependency stops the later ones from
 * being requested. No caching flag is set, so each injection builds a new interactor with fresh
 * lookups.
 */
package com.solsaria.features.fav.domain;

/**
 * Builds a FavIntercatorImpl from ten collaborators: the job manager, the scheduler, user profile
 * and auth interactors, GTM tracking, event dispatch, saved-search control, the favourites preferences, and my-home and
 * environment-scope interactors.
 */
public final class FavIntercatorImpl__Factory implements toothpick.Factory<com.solsaria.features.fav.domain.FavIntercatorImpl> {
  @Override
  public com.solsaria.features.fav.domain.FavIntercatorImpl createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // JobManager is requested by its interface type, so the object returned is whatever the scope
    // binds to JobManager rather than a specific implementation.
    com.solsaria.features.fav.domain.common.JobManager jobManager = scope.getInstance(com.solsaria.features.fav.domain.common.JobManager.class);
    schedulers.SchedulerProvider schedulerProvider = scope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.model.interactor.users.UserProfileInteractor userProfileInteractor = scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    com.solsaria.model.interactor.auth.AuthInteractor authInteractor = scope.getInstance(com.solsaria.model.interactor.auth.AuthInteractor.class);
    com.solsaria.features.datatracking.data.GTMTrackingRepo gtmTrackingRepo = scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class);
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class);
    com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor savedSearchControlInteractor = scope.getInstance(com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor.class);
    favprefs.FavPreferences favPreferences = scope.getInstance(favprefs.FavPreferences.class);
    myhome.MyHomeInteractor myHomeInteractor = scope.getInstance(myhome.MyHomeInteractor.class);
    com.solsaria.model.interactor.env.EnvScopeInteractor envScopeInteractor = scope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class);
    // The arguments follow the constructor's parameter order, one for each dependency fetched
    // above.
    return new com.solsaria.features.fav.domain.FavIntercatorImpl(jobManager, schedulerProvider, userProfileInteractor, authInteractor, gtmTrackingRepo, eventDispatcher, savedSearchControlInteractor, favPreferences, myHomeInteractor, envScopeInteractor);
  }

  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // The scope is returned unchanged, so the interactor lives in the scope that requested it.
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Because this returns false, Toothpick does not keep the created interactor for reuse.
    return false;
  }
}
