/*
 * Toothpick factory that creates a new TestInterceptor on every createInstance call without
 * reading anything from the scope. All annotation flags are false, and the target scope is the one
 * passed in.
 */
package com.solsaria.authorization;

import toothpick.Factory;
import toothpick.Scope;

public final class TestInterceptor__Factory implements Factory<TestInterceptor>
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
  public TestInterceptor createInstance(Scope scope)
  {
    return new TestInterceptor();
  }

  @Override
  public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  public TestInterceptor__Factory()
  {
  }
}
