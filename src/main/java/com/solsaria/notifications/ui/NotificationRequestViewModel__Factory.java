/*
 * Creates NotificationRequestViewModel for Toothpick from five dependencies in the requesting
 * scope. One of them is NotificationsInteractor, which in turn can pull in NotificationsRepo and
 * its dependencies through their factories. getTargetScope returns its argument and every
 * annotation flag is false, so each request builds a new view model.
 */
package com.solsaria.notifications.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationRequestViewModel__Factory implements Factory<NotificationRequestViewModel> {
  @Override
  public Scope getTargetScope(Scope scope) {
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
    return false;
  }

  @Override
  public NotificationRequestViewModel createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    schedulers.SchedulerProvider schedulerProvider = toScope.getInstance(schedulers.SchedulerProvider.class) ;
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = toScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class) ;
    com.solsaria.system.ContextHolder contextHolder = toScope.getInstance(com.solsaria.system.ContextHolder.class) ;
    // Requesting the interactor can build the whole chain of interactor, repository, installation
    // API and settings holders. A failed lookup anywhere in that chain surfaces while this view
    // model is being created.
    com.solsaria.notifications.domain.NotificationsInteractor notificationsInteractor = toScope.getInstance(com.solsaria.notifications.domain.NotificationsInteractor.class) ;
    com.solsaria.features.datatracking.data.GTMTrackingRepo gtmTrackingRepo = toScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class) ;
    // All five argument types differ, so misordered constructor arguments fail to compile.
    return new NotificationRequestViewModel(
      schedulerProvider,
      eventDispatcher,
      contextHolder,
      notificationsInteractor,
      gtmTrackingRepo
    );
  }
}
