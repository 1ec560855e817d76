/*
 * Fills ChatWebContainerFragment's uiLocalizer field from the given scope by writing the field
 * directly, so that field must stay visible within this package.
 */
package com.solsaria.features.chat.ui.webviewcontainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChatWebContainerFragment__MemberInjector implements MemberInjector<ChatWebContainerFragment> {

  @Override
  public void inject(ChatWebContainerFragment target, Scope scope) {
    target.uiLocalizer = scope.getInstance(com.solsaria.features.localization.UiLocalizer.class);
  }

}
