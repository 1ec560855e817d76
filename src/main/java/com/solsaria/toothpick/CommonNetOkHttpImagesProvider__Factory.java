/*
 * Creates CommonNetOkHttpImagesProvider objects for Toothpick from a single dependency, an Android
 * Context resolved from the requesting scope. Every annotation flag is false, so no scope,
 * singleton or releasable handling is declared.
 */
package com.solsaria.toothpick;

import toothpick.Factory;
import toothpick.Scope;

public final class CommonNetOkHttpImagesProvider__Factory implements Factory<com.solsaria.toothpick.CommonNetOkHttpImagesProvider> {

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.toothpick.CommonNetOkHttpImagesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only a Context is needed here, unlike CommonNetOkHttpProvider__Factory, which also resolves
    // an interceptor and two settings holders.
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    return new com.solsaria.toothpick.CommonNetOkHttpImagesProvider(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
