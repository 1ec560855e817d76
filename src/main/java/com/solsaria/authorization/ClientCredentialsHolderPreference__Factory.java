/*
 * Toothpick factory that builds a new ClientCredentialsHolderPreference from the Context and Gson
 * instances looked up in the given scope. All scope, singleton and releasable flags return false,
 * so every createInstance call constructs a fresh object, and getTargetScope returns the scope it
 * receives unchanged.
 */
package com.solsaria.authorization;

import android.content.Context;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class ClientCredentialsHolderPreference__Factory implements Factory<ClientCredentialsHolderPreference>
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
  public ClientCredentialsHolderPreference createInstance(Scope scope)
  {
    scope = getTargetScope(scope);
    Context context = scope.getInstance(Context.class);
    Gson gson = scope.getInstance(Gson.class);
    return new ClientCredentialsHolderPreference(context, gson);
  }

  @Override
  public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  public ClientCredentialsHolderPreference__Factory()
  {
  }
}
