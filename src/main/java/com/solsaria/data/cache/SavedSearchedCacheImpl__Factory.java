/*
 * Gives Toothpick SavedSearchedCacheImpl objects from the no-argument constructor; nothing is read
 * from the scope and every flag is false.
 */
package com.solsaria.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedSearchedCacheImpl__Factory implements Factory<SavedSearchedCacheImpl> {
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
    // False, so this factory requests no single shared cache; each createInstance call hands out
    // its own object.
    return false;
  }

  @Override
  public SavedSearchedCacheImpl createInstance(Scope scope) {
    SavedSearchedCacheImpl savedSearchedCacheImpl = new SavedSearchedCacheImpl();
    return savedSearchedCacheImpl;
  }
}
