/*
 * Creates a SavedSearchLocalRepositoryImpl around a SavedSearchPreferences resolved from the
 * caller's scope. All annotation queries return false, so no caching is requested here.
 */
package com.solsaria.features.savedsearch.data;

import searchprefs.SavedSearchPreferences;
import toothpick.Factory;
import toothpick.Scope;

public final class SavedSearchLocalRepositoryImpl__Factory implements Factory<SavedSearchLocalRepositoryImpl> {
  @Override public SavedSearchLocalRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only the SavedSearchPreferences type is named here. The object supplied is whatever the
    // scope binds to that class, and this factory does not pick an implementation.
    SavedSearchPreferences savedSearchPreferences = targetScope.getInstance(SavedSearchPreferences.class);
    return new SavedSearchLocalRepositoryImpl(savedSearchPreferences);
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
