/*
 * Assembles a ProfileAccountRepoImpl from eight dependencies fetched out of the scope given to
 * createInstance. The target scope is the incoming one, and all five has* methods answer false,
 * which leaves Toothpick with no scope, singleton or releasable rule for this class.
 */
package com.solsaria.authorization.user_network.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileAccountRepoImpl__Factory implements Factory<com.solsaria.authorization.user_network.profile.ProfileAccountRepoImpl> {
  @Override
  public com.solsaria.authorization.user_network.profile.ProfileAccountRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // Each getInstance resolves by type alone, with no name, so the scope's binding for that type
    // is used. The order must track the ProfileAccountRepoImpl constructor, which takes both
    // ProfileApi and TokenApi.
    com.solsaria.authorization.user_network.profile.ProfileAccountRepoImpl profileAccountRepoImpl = new com.solsaria.authorization.user_network.profile.ProfileAccountRepoImpl(targetScope.getInstance(com.solsaria.model.interactor.auth.ProfileAuthHolder.class),
    targetScope.getInstance(api.ProfileApi.class),
    targetScope.getInstance(com.solsaria.authorization.ClientCredentialsHolder.class),
    targetScope.getInstance(com.solsaria.system.DeviceInfoInteractor.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(api.TokenApi.class)
    );
    return profileAccountRepoImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
