/*
 * Supplies SearchTypeDialogPresenter instances to Toothpick by resolving a ResultBus from the
 * requesting scope and passing it to the constructor. getTargetScope returns its argument
 * unchanged and every annotation flag is false, so a new presenter is built on each createInstance
 * call.
 */
package com.solsaria.ui.search.typeswitch;

public final class SearchTypeDialogPresenter__Factory implements toothpick.Factory<com.solsaria.ui.search.typeswitch.SearchTypeDialogPresenter> {
  @Override
  public com.solsaria.ui.search.typeswitch.SearchTypeDialogPresenter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // This is resolved before construction, because the presenter receives it only through its
    // constructor.
    com.solsaria.model.navigation.ResultBus resultBus = targetScope.getInstance(com.solsaria.model.navigation.ResultBus.class);
    return new com.solsaria.ui.search.typeswitch.SearchTypeDialogPresenter(resultBus);
  }
  
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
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
