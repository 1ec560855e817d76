/*
 * Creates a UserAuthHolderPreference from the Android Context and Gson in the scope Toothpick
 * hands in. It returns that scope as the target and false from every annotation check.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class UserAuthHolderPreference__Factory implements Factory<com.solsaria.authorization.user_network.user.UserAuthHolderPreference> {
  @Override
  public com.solsaria.authorization.user_network.user.UserAuthHolderPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // It passes the same two arguments, in the same order, as
    // B2BUserAuthHolderPreference__Factory, while ProfileAuthHolderPreference__Factory adds
    // AuthModeManager. Neither lookup here uses a name, so these resolve to the scope's unnamed
    // bindings.
    com.solsaria.authorization.user_network.user.UserAuthHolderPreference userAuthHolderPreference = new com.solsaria.authorization.user_network.user.UserAuthHolderPreference(targetScope.getInstance(android.content.Context.class),
    targetScope.getInstance(com.google.gson.Gson.class)
    );
    return userAuthHolderPreference;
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
