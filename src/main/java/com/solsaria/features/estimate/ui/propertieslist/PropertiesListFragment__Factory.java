/*
 * Creates PropertiesListFragment through its no-argument constructor, then fills its injected
 * fields with the companion member injector. A fragment from this factory has its dependencies
 * only after both steps. All flags are false, and the target scope is the incoming scope.
 */
package com.solsaria.features.estimate.ui.propertieslist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PropertiesListFragment__Factory implements Factory<PropertiesListFragment> {

  /**
   * One injector instance is kept per factory and reused for every fragment it creates.
   */
  private MemberInjector<PropertiesListFragment> memberInjector = new PropertiesListFragment__MemberInjector();

  @Override
  public PropertiesListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PropertiesListFragment propertiesListFragment = new PropertiesListFragment();
    memberInjector.inject(propertiesListFragment, targetScope);
    return propertiesListFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
