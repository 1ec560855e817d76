/*
 * Toothpick builds the locale picker repository here from a resource manager and a Gson instance,
 * both taken from the requesting scope; the other methods only report that scope and an absence of
 * annotations.
 */
package com.solsaria.features.localepicker;

import toothpick.Factory;
import toothpick.Scope;

/** Builds LocalePickerRepo from the constructor's dependencies in the given scope. */
public final class LocalePickerRepo__Factory implements Factory<LocalePickerRepo> {
  @Override public LocalePickerRepo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.system.ResourceManager resourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    // Gson comes from the scope too, so whichever instance the scope binds is the one the
    // repository receives.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    return new LocalePickerRepo(resourceManager, gson);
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
