/*
 * Toothpick factory that builds an EventDispatcher with its no-argument constructor and injects no
 * members. Each annotation flag reports false, which marks the class as neither scoped, singleton
 * nor releasable, and the target scope is the scope passed in.
 */
package com.solsaria.utilities.eventdispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class EventDispatcher__Factory implements Factory<EventDispatcher> {
  @Override
  public Scope getTargetScope(Scope scope) {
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

  @Override
  public EventDispatcher createInstance(Scope scope) {
    // The scope argument is unused because the dispatcher takes no injected dependencies.
    return new EventDispatcher();
  }
}
