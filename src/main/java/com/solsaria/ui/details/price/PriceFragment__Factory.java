/*
 * Creates PriceFragment instances. The fragment is built with its no-argument constructor, then
 * PriceFragment__MemberInjector sets its fields from the scope. All annotation flags return false,
 * so the fragment is neither scoped nor held as a singleton.
 */
package com.solsaria.ui.details.price;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PriceFragment__Factory implements Factory<PriceFragment> {
  private MemberInjector<PriceFragment> memberInjector = new PriceFragment__MemberInjector();

  @Override
  public PriceFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    PriceFragment priceFragment = new PriceFragment();
    // The uiLocalizer field is set only here, after construction, so the constructor must not
    // depend on it.
    memberInjector.inject(priceFragment, scope);
    return priceFragment;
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
