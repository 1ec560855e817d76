/*
 * Makes the dashboard web container fragment in two steps: it calls the no-argument constructor,
 * then has the member injector fill the fragment's injected fields from the same scope. No
 * constructor dependencies are resolved here. All flags are false and the target scope is the
 * caller's.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardWebContainerFragment__Factory implements Factory<com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment> {
  /**
   * A single injector is created with this factory and reused for every fragment it makes.
   */
  private MemberInjector<com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment> memberInjector = new com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The fragment is built empty first; its injected fields stay unset until the next step runs.
    com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment target = new com.solsaria.features.b2bdashboard.ui.webcontainer.DashboardWebContainerFragment()
    ;
    // The fields must be filled before the fragment is returned, or code reading uiLocalizer would
    // find it null.
    memberInjector.inject(target, scope);
    return target;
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
  public boolean hasProvidesSingletonAnnotation() {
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
}
