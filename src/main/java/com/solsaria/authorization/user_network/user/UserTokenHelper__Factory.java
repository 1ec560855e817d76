/*
 * Builds a UserTokenHelper from five dependencies resolved by type in the scope given to
 * createInstance. getTargetScope returns that scope and all annotation flags are false, so no
 * scope, singleton or releasable marking is reported to Toothpick.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class UserTokenHelper__Factory implements Factory<com.solsaria.authorization.user_network.user.UserTokenHelper> {
  @Override
  public com.solsaria.authorization.user_network.user.UserTokenHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // UserTokenHelper is a dependency of the three login controllers and both user auth repos.
    // Those factories only ask the scope for the finished helper, so changing this argument list
    // leaves them untouched, as long as the order still follows the UserTokenHelper constructor.
    com.solsaria.authorization.user_network.user.UserTokenHelper userTokenHelper = new com.solsaria.authorization.user_network.user.UserTokenHelper(targetScope.getInstance(com.solsaria.authorization.ClientCredentialsHolder.class),
    targetScope.getInstance(api.TokenApi.class),
    targetScope.getInstance(app.config.AppConfig.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class),
    targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
    return userTokenHelper;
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
