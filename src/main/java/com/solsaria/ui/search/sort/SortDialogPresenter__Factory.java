/*
 * Creates SortDialogPresenter objects for the Toothpick injector. createInstance asks
 * getTargetScope for a scope, pulls a ResultBus from it and hands that to the constructor. All
 * five annotation queries answer false, and each call builds a new presenter.
 */
package com.solsaria.ui.search.sort;

public final class SortDialogPresenter__Factory implements toothpick.Factory<com.solsaria.ui.search.sort.SortDialogPresenter> {
  @Override
  public com.solsaria.ui.search.sort.SortDialogPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.model.navigation.ResultBus resultBus = targetScope.getInstance(com.solsaria.model.navigation.ResultBus.class);
    return new com.solsaria.ui.search.sort.SortDialogPresenter(resultBus);
  }
  
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // The caller's scope is used as is, so the ResultBus comes from whatever scope requested the
    // presenter.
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
}
