/*
 * Creates a ProviderSessionController from the SessionControllerImpl that the given scope
 * resolves. With every flag false, Toothpick treats the result as unscoped.
 */
package com.solsaria.toothpick;

import com.solsaria.model.interactor.auth.SessionControllerImpl;

import toothpick.Factory;
import toothpick.Scope;

public final class ProviderSessionController__Factory implements Factory<ProviderSessionController> {
  @Override public Scope getTargetScope(Scope scope) { return scope; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public ProviderSessionController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The implementation class is requested by type with no name; if the scope cannot supply it,
    // the exception from getInstance stops construction.
    SessionControllerImpl sessionController = targetScope.getInstance(SessionControllerImpl.class);
		return new ProviderSessionController(sessionController);
  }
}
