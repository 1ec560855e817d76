/*
 * Builds a BottomNavStatePrefs for the Toothpick container from an Android Context found in the
 * requesting scope. Every flag method returns false, so the prefs object is neither scoped,
 * singleton nor releasable.
 */
package com.solsaria.features.bottomnav.data;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class BottomNavStatePrefs__Factory implements Factory<BottomNavStatePrefs> {
  @Override
  public BottomNavStatePrefs createInstance(Scope scope) {
    // The lookup fails in the container if neither this scope nor its parents bind Context;
    // getTargetScope returns the caller's scope unchanged.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new BottomNavStatePrefs(context);
  }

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
}
