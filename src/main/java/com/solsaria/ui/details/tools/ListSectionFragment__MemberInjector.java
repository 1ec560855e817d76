/*
 * Sets the resourceManager field of a ListSectionFragment to the ResourceManager bound in the
 * given scope. It sets no other field.
 */
package com.solsaria.ui.details.tools;

import com.solsaria.system.ResourceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ListSectionFragment__MemberInjector implements MemberInjector<ListSectionFragment> {
  @Override
  public void inject(ListSectionFragment target, Scope scope) {
    target.resourceManager = scope.getInstance(ResourceManager.class);
  }
}
