/*
 * Supplies the Toothpick injector with Clipboard objects. Every annotation query answers false, so
 * each createInstance call builds a new Clipboard instead of reusing a cached one. The Context
 * that Clipboard needs is read from the scope passed to that call.
 */
package com.solsaria.data.store;

import toothpick.Factory;
import toothpick.Scope;

public final class Clipboard__Factory implements Factory<com.solsaria.data.store.Clipboard> {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public com.solsaria.data.store.Clipboard createInstance(Scope scope) {
    android.content.Context context;
    {{
      Scope targetScope = getTargetScope(scope);
      // The Context must already be bound in this scope or one of its ancestors, or this lookup
      // fails and no Clipboard is created.
      context = targetScope.getInstance(android.content.Context.class);
    }}

    {{
      return new com.solsaria.data.store.Clipboard(context);
    }}
  }
}
