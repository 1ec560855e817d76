/*
 * Builds ContextHolder objects for Toothpick by fetching an Android Context from the requesting
 * scope and passing it to the constructor. Each annotation query answers false, so no scoping,
 * singleton or releasable handling is declared.
 */
package com.solsaria.system;

import toothpick.Factory;
import toothpick.Scope;

public final class ContextHolder__Factory implements Factory<com.solsaria.system.ContextHolder> {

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
  public com.solsaria.system.ContextHolder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context must be resolvable from this scope, and it is the only input the new holder
    // receives.
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    return new com.solsaria.system.ContextHolder(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
