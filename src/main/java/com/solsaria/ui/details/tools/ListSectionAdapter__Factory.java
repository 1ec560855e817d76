/*
 * Builds a ListSectionAdapter from a List taken out of the requested scope, which is used
 * unchanged. All annotation flags are false, so each request creates a new adapter.
 */
package com.solsaria.ui.details.tools;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ListSectionAdapter__Factory implements Factory<ListSectionAdapter> {

  @Override
  public ListSectionAdapter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup uses the raw List class with no name, so whatever List is bound under that key is
    // passed in, with no check on its element type.
    List maybeList = scope.getInstance(List.class);
    return new ListSectionAdapter(maybeList);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
