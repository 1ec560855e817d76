/*
 * Toothpick factory that builds a new AuthModeManager from the Context found in the given scope.
 * Every annotation flag is false, so each createInstance call yields a fresh instance, and the
 * scope passed in is used unchanged as the target.
 */
package com.solsaria.authorization;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthModeManager__Factory implements Factory<AuthModeManager>
{

  @Override
  public boolean hasScopeAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override
  public AuthModeManager createInstance(Scope scope)
  {
    scope = getTargetScope(scope);
    Context context = scope.getInstance(Context.class);
    return new AuthModeManager(context);
  }

  @Override
  public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  public AuthModeManager__Factory()
  {
  }
}
