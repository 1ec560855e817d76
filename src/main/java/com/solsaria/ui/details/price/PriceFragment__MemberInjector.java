/*
 * Sets the uiLocalizer field of a PriceFragment to the UiLocalizer bound in the given scope. It
 * sets no other field.
 */
package com.solsaria.ui.details.price;

import com.solsaria.features.localization.UiLocalizer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PriceFragment__MemberInjector implements MemberInjector<PriceFragment> {
  @Override
  public void inject(PriceFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
  }
}
