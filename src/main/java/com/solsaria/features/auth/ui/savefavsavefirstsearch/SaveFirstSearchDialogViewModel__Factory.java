/*
 * Builds the save-first-search dialog view model for Toothpick by asking the given scope for each
 * of its seven constructor dependencies and passing them in. All five annotation flags report
 * false and getTargetScope hands the scope back unchanged, so the object is made in whichever
 * scope asks for it and Toothpick does not keep it as a scoped or singleton instance.
 */
package com.solsaria.features.auth.ui.savefavsavefirstsearch;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveFirstSearchDialogViewModel__Factory implements Factory<com.solsaria.features.auth.ui.savefavsavefirstsearch.SaveFirstSearchDialogViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.auth.ui.savefavsavefirstsearch.SaveFirstSearchDialogViewModel createInstance(Scope scope) {
    // The scope comes back unchanged, so every lookup below resolves against the caller's scope
    // and its parents.
    scope = getTargetScope(scope);
    // Lookups run left to right in the constructor's parameter order, and each cast matches the
    // type at that position. If any type has no binding or factory, getInstance throws and no view
    // model is built.
    return new com.solsaria.features.auth.ui.savefavsavefirstsearch.SaveFirstSearchDialogViewModel((schedulers.SchedulerProvider)scope.getInstance(schedulers.SchedulerProvider.class)
       	, (com.solsaria.utilities.eventdispatcher.EventDispatcher)scope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class)
       	, (com.solsaria.model.interactor.users.UserProfileInteractor)scope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class)
       	, (myhome.MyHomeInteractor)scope.getInstance(myhome.MyHomeInteractor.class)
       	, (com.solsaria.features.datatracking.data.GTMTrackingRepo)scope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class)
       	, (com.solsaria.model.common.ErrorHandler)scope.getInstance(com.solsaria.model.common.ErrorHandler.class)
       	, (com.solsaria.notifications.domain.NotificationsInteractor)scope.getInstance(com.solsaria.notifications.domain.NotificationsInteractor.class)
       	);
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
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
