/*
 * Supplies a RemoteConfigProvider with no injected dependencies: createInstance ignores the scope
 * and calls the no-argument constructor. Because every flag is false, Toothpick does not treat the
 * result as a singleton or tie it to a scope.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class RemoteConfigProvider__Factory implements Factory<RemoteConfigProvider> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public RemoteConfigProvider createInstance(Scope scope) {
		return new RemoteConfigProvider();
  }
}
