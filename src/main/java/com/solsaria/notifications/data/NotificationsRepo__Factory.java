/*
 * Creates NotificationsRepo for Toothpick by resolving six dependencies from the requesting scope
 * and passing them to the constructor in order. The dependencies are the installation API, DTO
 * mapper, locale and regional settings holders, scheduler provider and app config. getTargetScope
 * returns its argument and every annotation flag is false, so the repository is not bound to any
 * particular scope.
 */
package com.solsaria.notifications.data;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationsRepo__Factory implements Factory<NotificationsRepo> {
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
  public NotificationsRepo createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    api.services.InstallationApi installationApi = toScope.getInstance(api.services.InstallationApi.class) ;
    com.solsaria.model.common.DtoMapper dtoMapper = toScope.getInstance(com.solsaria.model.common.DtoMapper.class) ;
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsProvider = toScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class) ;
    // The RegionalSettingsHolder is passed as the constructor's regionalPreferencesProvider.
    // SearchRepoImpl receives the same type under the name regionalSettingsProvider.
    com.solsaria.features.regionalsettings.RegionalSettingsHolder regionalPreferencesProvider = toScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class) ;
    schedulers.SchedulerProvider schedulerProvider = toScope.getInstance(schedulers.SchedulerProvider.class) ;
    app.config.AppConfig appConfig = toScope.getInstance(app.config.AppConfig.class) ;
    // All six argument types differ, so putting the arguments in the wrong order fails to compile.
    return new NotificationsRepo(
      installationApi,
      dtoMapper,
      localeSettingsProvider,
      regionalPreferencesProvider,
      schedulerProvider,
      appConfig
    );
  }
}
