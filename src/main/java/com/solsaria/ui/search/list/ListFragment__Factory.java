/*
 * Creates a ListFragment for Toothpick in two steps. It calls the no-argument constructor, then
 * fills the fragment's injected fields from the given scope through a member injector.
 */
package com.solsaria.ui.search.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListFragment__Factory implements Factory<ListFragment> {
  /**
   * One injector is made per factory and reused for every fragment this factory creates.
   */
  private MemberInjector<ListFragment> memberInjector = new ListFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The fields are still unset at this point, so anything running in the constructor cannot rely
    // on them.
    ListFragment listFragment = new ListFragment();
    // Field injection runs after construction and before the fragment is returned, so callers
    // receive it fully populated.
    memberInjector.inject(listFragment, targetScope);
    return listFragment;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
