/*
 * Sets the fragment's debug field to the DebugSettingsHolder resolved from the given scope; the
 * owning factory calls it right after constructing the fragment.
 */
package com.solsaria.ui.debug.category;

import com.solsaria.ui.debug.DebugSettingsHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CategoryDebugFragment__MemberInjector implements MemberInjector<com.solsaria.ui.debug.category.CategoryDebugFragment> {
  @Override
  public void inject(com.solsaria.ui.debug.category.CategoryDebugFragment target, Scope scope) {
    target.debug = scope.getInstance(DebugSettingsHolder.class);
  }
}
