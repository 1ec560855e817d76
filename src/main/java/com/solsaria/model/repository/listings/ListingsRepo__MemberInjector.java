/*
 * Sets ListingsRepo's context, debug and gson fields from the given scope; it runs on an already
 * built object, so the constructor cannot rely on them.
 */
package com.solsaria.model.repository.listings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ListingsRepo__MemberInjector implements MemberInjector<com.solsaria.model.repository.listings.ListingsRepo> {
  @Override
  public void inject(com.solsaria.model.repository.listings.ListingsRepo target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
    target.debug = scope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    target.gson = scope.getInstance(com.google.gson.Gson.class);
  }
}
