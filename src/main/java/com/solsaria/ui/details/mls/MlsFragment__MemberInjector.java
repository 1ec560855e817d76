/*
 * Sets the translator field of an MlsFragment to the TranslateManager bound in the given scope. No
 * other field is touched.
 */
package com.solsaria.ui.details.mls;

import com.solsaria.model.common.TranslateManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MlsFragment__MemberInjector implements MemberInjector<MlsFragment> {
  @Override
  public void inject(MlsFragment target, Scope scope) {
    target.translator = scope.getInstance(TranslateManager.class);
  }
}
