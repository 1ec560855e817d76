/*
 * Lets Toothpick build DeleteAccountViewModel objects: createInstance resolves a single
 * EventDispatcher from the scope and hands it to the constructor, building a new view model on
 * every call.
 */
package com.solsaria.ui.profile.myprofile.deleteconfirm;

import com.solsaria.utilities.eventdispatcher.EventDispatcher;

import toothpick.Factory;
import toothpick.Scope;

public final class DeleteAccountViewModel__Factory implements Factory<DeleteAccountViewModel> {
  @Override
  public DeleteAccountViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EventDispatcher eventDispatcher1 = targetScope.getInstance(EventDispatcher.class);
    return new DeleteAccountViewModel(eventDispatcher1);
  }

  /**
   * These five flags all report false, and getTargetScope returns its argument, so the lookup runs
   * in whatever scope the caller passed.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
