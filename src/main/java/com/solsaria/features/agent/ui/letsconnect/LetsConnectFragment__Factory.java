/*
 * Builds LetsConnectFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then passes the object to LetsConnectFragment__MemberInjector to fill its injected
 * field from the same scope.
 */
package com.solsaria.features.agent.ui.letsconnect;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LetsConnectFragment__Factory implements Factory<LetsConnectFragment> {

  /**
   * One injector is shared by all fragments this factory creates; the injector class shown has no
   * fields of its own.
   */
  private MemberInjector<LetsConnectFragment> memberInjector =
      new LetsConnectFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * All flags are false, so nothing is cached and each request returns a new fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public LetsConnectFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LetsConnectFragment letsConnectFragment = new LetsConnectFragment();
    // Injection follows construction, so the localizer field is null inside the constructor.
    memberInjector.inject(letsConnectFragment, targetScope);
    return letsConnectFragment;
  }
}
