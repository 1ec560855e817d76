/*
 * Creates a SavedSearchPreferencesHolder from two class lookups in the caller's scope, an Android
 * Context and a Gson instance, passed to the constructor in that order. Every annotation query
 * returns false.
 */
package com.solsaria.features.savedsearch.data;

import android.content.Context;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedSearchPreferencesHolder__Factory implements Factory<SavedSearchPreferencesHolder> {
  @Override public SavedSearchPreferencesHolder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    // Gson comes from the scope rather than being created here, so the holder uses whatever
    // serializer configuration the scope binds.
    Gson gson = targetScope.getInstance(Gson.class);
    return new SavedSearchPreferencesHolder(context, gson);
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
