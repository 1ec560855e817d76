/*
 * Supplies a new EnvScopeInteractor on each Toothpick request through its no-argument constructor,
 * so nothing is read from the scope. All of the scoping and singleton flags return false.
 */
package com.solsaria.model.interactor.env;

import toothpick.Factory;
import toothpick.Scope;

public final class EnvScopeInteractor__Factory implements Factory<com.solsaria.model.interactor.env.EnvScopeInteractor> {
  @Override
  public com.solsaria.model.interactor.env.EnvScopeInteractor createInstance(Scope scope) {
    // getTargetScope is not called here because no dependency is resolved, and the scope argument
    // goes unused.
    return new com.solsaria.model.interactor.env.EnvScopeInteractor();
  }

  @Override public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
     return false;
  }

  @Override public boolean hasReleasableAnnotation() {
     return false;
  }

  @Override public boolean hasScopeAnnotation() {
     return false;
  }

  @Override public boolean hasSingletonAnnotation() {
     return false;
  }
}
