/*
 * Makes a PhoneFragment for Toothpick in two steps: call the no-argument constructor, then let
 * PhoneFragment__MemberInjector fill its injected fields from the same scope. The annotation
 * checks all resolve to false, so every request returns a separate fragment.
 */
package com.solsaria.features.estimate.ui.steps.phone;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneFragment__Factory implements Factory<PhoneFragment> {


 /**
  * Held for the factory's lifetime and reused for every fragment this factory builds.
  */
 private MemberInjector<PhoneFragment> memberInjector = new PhoneFragment__MemberInjector();

 @Override
  public PhoneFragment createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    PhoneFragment phoneFragment = new PhoneFragment();
    // Must run before the fragment is returned; skipping it leaves the injected fields unset.
    memberInjector.inject(phoneFragment, toScope);
    return phoneFragment;
  }
 @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
 @Override
  public boolean hasReleasableAnnotation() {
    return hasProvidesReleasableAnnotation();
  }
 @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
 @Override
  public boolean hasSingletonAnnotation() {
    return hasProvidesSingletonAnnotation();
  }
 @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
 @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
