/*
 * Creates a RecentSearchLocalRepositoryImpl with its no-argument constructor. Unlike the other
 * factories shown, its createInstance neither reads the scope nor calls getTargetScope.
 */
package com.solsaria.features.savedsearch.data;

import toothpick.Factory;
import toothpick.Scope;

public final class RecentSearchLocalRepositoryImpl__Factory implements Factory<RecentSearchLocalRepositoryImpl> {
  @Override public RecentSearchLocalRepositoryImpl createInstance(Scope scope) {
    // The scope argument is ignored, so the repository gets no dependencies from it, and each call
    // returns a new object.
    return new RecentSearchLocalRepositoryImpl();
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
