/*
 * Produces UserBlockFragment instances for Toothpick in two steps: the no-argument constructor
 * runs, then the companion member injector fills the fragment's injected fields from the same
 * scope. The field injector is created once per factory and reused on every call.
 */
package com.solsaria.features.myhome.ui.menu.userblock;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserBlockFragment__Factory implements Factory<com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment> {
  private MemberInjector<com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment> memberInjector = new com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment target = new com.solsaria.features.myhome.ui.menu.userblock.UserBlockFragment();
    // Injection happens after construction, so the injected fields are still unset while the
    // constructor runs. The fragment is returned only once injection has completed without
    // throwing.
    memberInjector.inject(target, scope);
    return target;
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
