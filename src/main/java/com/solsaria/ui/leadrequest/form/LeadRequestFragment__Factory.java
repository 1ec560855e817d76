/*
 * Builds LeadRequestFragment instances by calling the no-argument constructor and then injecting
 * the regional settings, app config and localizer fields through
 * LeadRequestFragment__MemberInjector.
 */
package com.solsaria.ui.leadrequest.form;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LeadRequestFragment__Factory implements Factory<com.solsaria.ui.leadrequest.form.LeadRequestFragment> {
  /**
   * The injector field is initialized inline, so it exists before createInstance can run.
   */
  private MemberInjector<LeadRequestFragment> memberInjector = new LeadRequestFragment__MemberInjector();

  @Override public LeadRequestFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.ui.leadrequest.form.LeadRequestFragment leadRequestFragment = new com.solsaria.ui.leadrequest.form.LeadRequestFragment();
    // Until inject returns, the fragment's injected fields are unset; nothing else touches the
    // fragment in between.
    memberInjector.inject(leadRequestFragment, scope);
    return leadRequestFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
