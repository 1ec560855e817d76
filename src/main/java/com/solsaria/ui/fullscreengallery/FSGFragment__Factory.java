/*
 * Produces FSGFragment instances. Each createInstance call constructs a new fragment, and
 * FSGFragment__MemberInjector fills its fields using the same scope.
 */
package com.solsaria.ui.fullscreengallery;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FSGFragment__Factory implements Factory<com.solsaria.ui.fullscreengallery.FSGFragment> {
  private MemberInjector<FSGFragment> memberInjector = new FSGFragment__MemberInjector();

  @Override public FSGFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so the injector sees the caller's scope rather than a
    // parent or child scope.
    scope = getTargetScope(scope);
    com.solsaria.ui.fullscreengallery.FSGFragment fSGFragment = new com.solsaria.ui.fullscreengallery.FSGFragment();
    // Fields are set before the fragment is returned, so callers get a fully injected object.
    memberInjector.inject(fSGFragment, scope);
    return fSGFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
