/*
 * Supplies Toothpick with a ProfileAuthHolderPreference built from the Android Context, a Gson
 * instance and the AuthModeManager, all taken from the scope passed to createInstance.
 * getTargetScope keeps that scope, and every annotation check returns false.
 */
package com.solsaria.authorization.user_network.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileAuthHolderPreference__Factory implements Factory<com.solsaria.authorization.user_network.profile.ProfileAuthHolderPreference> {
  @Override
  public com.solsaria.authorization.user_network.profile.ProfileAuthHolderPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // UserAuthHolderPreference__Factory and B2BUserAuthHolderPreference__Factory pass only Context
    // and Gson, but this holder also receives AuthModeManager as its third argument.
    com.solsaria.authorization.user_network.profile.ProfileAuthHolderPreference profileAuthHolderPreference = new com.solsaria.authorization.user_network.profile.ProfileAuthHolderPreference(targetScope.getInstance(android.content.Context.class),
    targetScope.getInstance(com.google.gson.Gson.class),
    targetScope.getInstance(com.solsaria.authorization.AuthModeManager.class)
    );
    return profileAuthHolderPreference;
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
