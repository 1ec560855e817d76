/*
 * Builds a B2BUserAuthHolderPreference from the Context and Gson found in the scope Toothpick
 * passes in. The scope is returned unchanged as the target, and all annotation flags are false.
 */
package com.solsaria.authorization.user_network.user;

import toothpick.Factory;
import toothpick.Scope;

public final class B2BUserAuthHolderPreference__Factory implements Factory<com.solsaria.authorization.user_network.user.B2BUserAuthHolderPreference> {
  @Override
  public com.solsaria.authorization.user_network.user.B2BUserAuthHolderPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // The constructor takes exactly these two arguments, in this order. Nothing is looked up by
    // name here, even though B2BUserAuthRepoImpl__Factory asks for UserAuthHolder under "B2B".
    com.solsaria.authorization.user_network.user.B2BUserAuthHolderPreference b2BUserAuthHolderPreference = new com.solsaria.authorization.user_network.user.B2BUserAuthHolderPreference(targetScope.getInstance(android.content.Context.class),
    targetScope.getInstance(com.google.gson.Gson.class)
    );
    return b2BUserAuthHolderPreference;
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
