/*
 * Creates NotificationsInteractor for Toothpick from eight dependencies in the requesting scope.
 * One of them is NotificationsRepo. Unless the scope binds that type some other way, Toothpick
 * builds it through NotificationsRepo__Factory, so making an interactor also makes a repository
 * along with its six lookups. All annotation flags are false, so the interactor is not cached.
 */
package com.solsaria.notifications.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsInteractor__Factory implements Factory<NotificationsInteractor> {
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
  public NotificationsInteractor createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    // Both NotificationsRepo and DtoMapper are fetched here, and the repository's factory fetches
    // DtoMapper again. Whether the two share one mapper depends on how the scope binds DtoMapper.
    com.solsaria.notifications.data.NotificationsRepo repository = toScope.getInstance(com.solsaria.notifications.data.NotificationsRepo.class) ;
    com.solsaria.model.common.DtoMapper mapper = toScope.getInstance(com.solsaria.model.common.DtoMapper.class) ;
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsProvider = toScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class) ;
    schedulers.SchedulerProvider schedulerProvider = toScope.getInstance(schedulers.SchedulerProvider.class) ;
    // These four lookups need existing bindings or factories in the scope. The first one that
    // cannot be resolved aborts creation of the interactor.
    com.solsaria.model.interactor.env.EnvScopeInteractor envScopeInteractor = toScope.getInstance(com.solsaria.model.interactor.env.EnvScopeInteractor.class) ;
    com.solsaria.system.ContextHolder contextHolder = toScope.getInstance(com.solsaria.system.ContextHolder.class) ;
    com.solsaria.model.interactor.users.UserProfileInteractor userProfileInteractor = toScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class) ;
    com.solsaria.utilities.eventdispatcher.EventDispatcher eventDispatcher = toScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class) ;
    // Arguments keep the constructor's order. All eight types differ, so a mismatch is caught at
    // compile time.
    return new NotificationsInteractor(
      repository,
      mapper,
      localeSettingsProvider,
      schedulerProvider,
      envScopeInteractor,
      contextHolder,
      userProfileInteractor,
      eventDispatcher
    );
  }
}
