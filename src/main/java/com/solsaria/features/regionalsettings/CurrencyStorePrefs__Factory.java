/*
 * Creates a CurrencyStorePrefs around the Android Context found in the caller's scope; nothing
 * else is resolved. Every annotation query returns false, so this factory itself asks for no
 * caching of the result.
 */
package com.solsaria.features.regionalsettings;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class CurrencyStorePrefs__Factory implements Factory<CurrencyStorePrefs> {
  @Override public CurrencyStorePrefs createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context used is whatever the scope binds to Context.class; the prefs object does not
    // choose it.
    Context context = targetScope.getInstance(Context.class);
    return new CurrencyStorePrefs(context);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
