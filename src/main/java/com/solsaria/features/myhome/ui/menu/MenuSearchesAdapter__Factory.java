/*
 * Creates a MenuSearchesAdapter for Toothpick from two callbacks taken from the caller's scope,
 * with every annotation flag false so the factory asks for no scope or singleton handling.
 */
package com.solsaria.features.myhome.ui.menu;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuSearchesAdapter__Factory implements Factory<com.solsaria.features.myhome.ui.menu.MenuSearchesAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.menu.MenuSearchesAdapter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both parameters are looked up by the same raw Function1 key with no name, so they come from
    // one binding. The casts are unchecked because the lambda type arguments are erased.
    return new com.solsaria.features.myhome.ui.menu.MenuSearchesAdapter(
        (kotlin.jvm.functions.Function1) scope.getInstance(kotlin.jvm.functions.Function1.class),
        (kotlin.jvm.functions.Function1) scope.getInstance(kotlin.jvm.functions.Function1.class)
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
