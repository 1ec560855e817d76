/*
 * Creates a MarkerPainter around the Android Context resolved from the scope, returning a new
 * painter on each call.
 */
package com.solsaria.ui.search.map.clustering;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class MarkerPainter__Factory implements Factory<MarkerPainter> {

  @Override
  public MarkerPainter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // MapFragment__MemberInjector obtains markerPainter through the scope, so this factory can be
    // how the fragment's painter receives its Context, which must be bound in that scope.
    return new MarkerPainter(
        targetScope.getInstance(Context.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
