/*
 * Creates GoogleCredentialProvider objects for Toothpick from one dependency, an Android Context
 * resolved from the requesting scope. Each annotation query answers false, so no scoping,
 * singleton or releasable handling is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleCredentialProvider__Factory implements Factory<com.solsaria.toothpick.GoogleCredentialProvider> {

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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.toothpick.GoogleCredentialProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A Context binding must be reachable from this scope, or no provider can be built.
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    return new com.solsaria.toothpick.GoogleCredentialProvider(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
