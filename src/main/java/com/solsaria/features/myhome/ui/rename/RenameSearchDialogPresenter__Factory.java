/*
 * Supplies Toothpick with a RenameSearchDialogPresenter built around the single home interactor
 * found in the caller's scope.
 */
package com.solsaria.features.myhome.ui.rename;

import toothpick.Factory;
import toothpick.Scope;

public final class RenameSearchDialogPresenter__Factory implements Factory<com.solsaria.features.myhome.ui.rename.RenameSearchDialogPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.myhome.ui.rename.RenameSearchDialogPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // createInstance calls new each time, so every request that reaches this factory gets a
    // separate presenter sharing whatever interactor the scope returns.
    return new com.solsaria.features.myhome.ui.rename.RenameSearchDialogPresenter(
        (myhome.MyHomeInteractor) scope.getInstance(myhome.MyHomeInteractor.class)
    );
  }

  /**
   * Returning false here, together with the other flags, tells Toothpick the presenter class is
   * unscoped.
   */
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
