/*
 * Creates an AccountsRepo from the account API, the accounts cache and the scheduler provider, all
 * looked up in the scope passed to createInstance. The flag methods all return false, so the
 * repository is unscoped and each resolution yields a new instance.
 */
package com.solsaria.model.repository.accounts;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountsRepo__Factory implements Factory<com.solsaria.model.repository.accounts.AccountsRepo> {
  @Override
  public com.solsaria.model.repository.accounts.AccountsRepo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups are matched to the constructor's parameters by position, so their order
    // must follow the constructor's.
    com.solsaria.model.repository.accounts.AccountsRepo accountsRepo = new com.solsaria.model.repository.accounts.AccountsRepo(targetScope.getInstance(api.services.AccountApi.class),
    targetScope.getInstance(com.solsaria.data.cache.AccountsCache.class),
    targetScope.getInstance(schedulers.SchedulerProvider.class));
    return accountsRepo;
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
