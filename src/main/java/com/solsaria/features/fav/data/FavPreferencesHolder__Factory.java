/*
 * Builds a FavPreferencesHolder from the Android Context and the Gson instance found in the
 * Toothpick scope. No singleton or scope flag is set, so each request returns a new holder.
 */
package com.solsaria.features.fav.data;

public final class FavPreferencesHolder__Factory implements toothpick.Factory<com.solsaria.features.fav.data.FavPreferencesHolder> {
  @Override
  public com.solsaria.features.fav.data.FavPreferencesHolder createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // The context comes from the scope's bindings, so the holder gets whatever Context that scope
    // was configured with.
    android.content.Context context = scope.getInstance(android.content.Context.class);
    com.google.gson.Gson gson = scope.getInstance(com.google.gson.Gson.class);
    return new com.solsaria.features.fav.data.FavPreferencesHolder(context, gson);
  }

  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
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
