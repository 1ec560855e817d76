/*
 * Supplies Toothpick with AccountsCacheImpl objects made through the no-argument constructor; all
 * scope, singleton and releasable flags answer false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountsCacheImpl__Factory implements Factory<AccountsCacheImpl> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public AccountsCacheImpl createInstance(Scope scope) {
    // Each call makes a separate cache, so callers served by this factory do not share cached data
    // through it.
    AccountsCacheImpl accountsCacheImpl = new AccountsCacheImpl();
    return accountsCacheImpl;
  }
}
