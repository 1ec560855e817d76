/*
 * Builds ContactFormAgentFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then hands the new object to ContactFormAgentFragment__MemberInjector, which fills
 * its injected fields from the same scope.
 */
package com.solsaria.features.agent.ui.contactform;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContactFormAgentFragment__Factory implements Factory<ContactFormAgentFragment> {

  /**
   * Reused by every createInstance call; the injector class shown has no fields, so sharing one
   * instance carries no state between fragments.
   */
  private MemberInjector<ContactFormAgentFragment> memberInjector =
      new ContactFormAgentFragment__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With every flag false, the fragment is unscoped and never cached as a singleton, so each
   * request builds a fresh fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public ContactFormAgentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContactFormAgentFragment contactFormAgentFragment = new ContactFormAgentFragment();
    // Fields are assigned only after construction, so they are still null while the constructor
    // runs.
    memberInjector.inject(contactFormAgentFragment, targetScope);
    return contactFormAgentFragment;
  }
}
