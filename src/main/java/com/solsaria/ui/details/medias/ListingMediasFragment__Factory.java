/*
 * Creates ListingMediasFragment instances for a Toothpick scope. createInstance builds the
 * fragment with its no-argument constructor, then passes it to a
 * ListingMediasFragment__MemberInjector, which fills its fields from the same scope. Every
 * annotation query returns false, so the scope treats the fragment as unscoped and not singleton.
 */
package com.solsaria.ui.details.medias;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ListingMediasFragment__Factory implements Factory<ListingMediasFragment> {
  /**
   * One injector is created per factory and reused for every fragment it builds; the injector
   * itself keeps no state.
   */
  private MemberInjector<ListingMediasFragment> memberInjector = new ListingMediasFragment__MemberInjector();

  @Override
  public ListingMediasFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ListingMediasFragment listingMediasFragment = new ListingMediasFragment();
    // Fields are set only after the constructor returns, so the constructor cannot read the
    // injected dependencies.
    memberInjector.inject(listingMediasFragment, scope);
    return listingMediasFragment;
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
