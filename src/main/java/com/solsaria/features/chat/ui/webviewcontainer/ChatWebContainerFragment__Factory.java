/*
 * Builds a ChatWebContainerFragment for Toothpick in two steps. The no-argument constructor runs
 * first, then the member injector fills the fragment's injected fields from the given scope. All
 * flag methods return false, so no scoping is declared.
 */
package com.solsaria.features.chat.ui.webviewcontainer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChatWebContainerFragment__Factory implements Factory<ChatWebContainerFragment> {
  /**
   * One injector is created per factory and reused for every fragment it builds.
   */
  private MemberInjector<ChatWebContainerFragment> memberInjector = new ChatWebContainerFragment__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope targetScope) {
    return targetScope;
  }

  @Override
  public ChatWebContainerFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ChatWebContainerFragment chatWebContainerFragment = new ChatWebContainerFragment();
    // Until this runs, the fragment's injected fields are unset.
    memberInjector.inject(chatWebContainerFragment, scope);
    return chatWebContainerFragment;
  }
}
