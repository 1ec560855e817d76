/*
 * Produces a DetailsDebugFragment by calling its no-argument constructor and then running
 * DetailsDebugFragment__MemberInjector against the caller's scope to fill its fields. The
 * annotation flags are all false.
 */
package com.solsaria.ui.debug.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DetailsDebugFragment__Factory implements Factory<DetailsDebugFragment> {
  /**
   * Created once with the factory and shared by every createInstance call.
   */
  private MemberInjector<DetailsDebugFragment> memberInjector = new DetailsDebugFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public DetailsDebugFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DetailsDebugFragment detailsDebugFragment = new DetailsDebugFragment();
    // Injection must follow construction; the returned fragment has schedulers and debug set only
    // because this line runs first.
    memberInjector.inject(detailsDebugFragment, targetScope);
    return detailsDebugFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
