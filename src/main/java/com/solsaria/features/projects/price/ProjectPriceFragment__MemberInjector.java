/*
 * Assigns the single injected field of an existing ProjectPriceFragment from the given scope,
 * setting the field directly rather than through a setter.
 */
package com.solsaria.features.projects.price;

import com.solsaria.features.localization.UiLocalizer;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectPriceFragment__MemberInjector implements MemberInjector<ProjectPriceFragment> {
  @Override public void inject(ProjectPriceFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(UiLocalizer.class);
  }
}
