/*
 * Builds a UniversalAdapter for the dependency-injection container by taking a Map of item binders
 * from the requesting scope and passing it to the constructor. Every annotation check returns
 * false, so this factory does not tie the adapter to a scope or keep it as a singleton.
 */
package com.solsaria.features.startpage.ui.place.recyclerview;

public final class UniversalAdapter__Factory implements toothpick.Factory<com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
  }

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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter createInstance(toothpick.Scope scope) {
    // The lookup key is the raw Map class, so whatever Map the scope binds is handed to the
    // adapter as it is.
    java.util.Map itemBinders = getTargetScope(scope).getInstance(java.util.Map.class);
    return new com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter(itemBinders);
  }
}
