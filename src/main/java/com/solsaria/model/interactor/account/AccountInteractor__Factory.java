/*
 * Creates an AccountInteractor for the container and gives it the AccountsRepo bound in the
 * requesting scope. The repository is resolved by its type alone. Since all annotation checks
 * return false, the interactor is built anew on each call instead of being cached in a scope.
 */
package com.solsaria.model.interactor.account;

public final class AccountInteractor__Factory implements toothpick.Factory<com.solsaria.model.interactor.account.AccountInteractor> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.model.interactor.account.AccountInteractor createInstance(toothpick.Scope scope) {
    // The local variable's name differs from the type's; only the class literal decides which
    // binding is fetched.
    com.solsaria.model.repository.accounts.AccountsRepo accountsRepository = getTargetScope(scope).getInstance(com.solsaria.model.repository.accounts.AccountsRepo.class);
    return new com.solsaria.model.interactor.account.AccountInteractor(accountsRepository);
  }
}
