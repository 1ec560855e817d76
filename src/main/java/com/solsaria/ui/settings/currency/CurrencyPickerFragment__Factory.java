/*
 * Creates CurrencyPickerFragment objects for Toothpick. The fragment is built with its no-argument
 * constructor, and then CurrencyPickerFragment__MemberInjector fills its fields from the same
 * scope. No annotation flag is set.
 */
package com.solsaria.ui.settings.currency;

public final class CurrencyPickerFragment__Factory implements toothpick.Factory<com.solsaria.ui.settings.currency.CurrencyPickerFragment> {
  /**
   * One injector serves every createInstance call on this factory, since it holds no per-fragment
   * state.
   */
  private toothpick.MemberInjector<com.solsaria.ui.settings.currency.CurrencyPickerFragment> memberInjector = new com.solsaria.ui.settings.currency.CurrencyPickerFragment__MemberInjector();
  
  @Override
  public com.solsaria.ui.settings.currency.CurrencyPickerFragment createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    com.solsaria.ui.settings.currency.CurrencyPickerFragment target = new com.solsaria.ui.settings.currency.CurrencyPickerFragment();
    // Fields are set only after construction, so the fragment's constructor cannot use them.
    memberInjector.inject(target, scope);
    return target;
  }
  
  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }
  
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
