/*
 * Creates a ProviderSessionState wrapping the SessionControllerImpl resolved from the given scope,
 * in the same way ProviderSessionController is built from that dependency. All flags are false, so
 * no scoping or singleton rules apply.
 */
package com.solsaria.toothpick;

import com.solsaria.model.interactor.auth.SessionControllerImpl;

import toothpick.Factory;
import toothpick.Scope;

public final class ProviderSessionState__Factory implements Factory<ProviderSessionState> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public ProviderSessionState createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unnamed lookup; whether this factory and the controller factory receive one shared instance
    // depends on how the scope binds SessionControllerImpl.
    SessionControllerImpl sessionController = targetScope.getInstance(SessionControllerImpl.class);
		return new ProviderSessionState(sessionController);
  }
}
