/*
 * Supplies LocalePickerAdapter instances to Toothpick, constructing each with a Kotlin Function1
 * resolved from the scope that requested it.
 */
package com.solsaria.ui.settings.locale;

public final class LocalePickerAdapter__Factory implements toothpick.Factory<com.solsaria.ui.settings.locale.LocalePickerAdapter> {
  @Override
  public com.solsaria.ui.settings.locale.LocalePickerAdapter createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // The key is the raw Function1 class with no type arguments, so this adapter and any other
    // class asking for Function1 in the same scope resolve the same binding.
    kotlin.jvm.functions.Function1 function = targetScope.getInstance(kotlin.jvm.functions.Function1.class);
    return new com.solsaria.ui.settings.locale.LocalePickerAdapter(function);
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
