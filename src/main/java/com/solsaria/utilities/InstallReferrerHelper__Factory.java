/*
 * Lets Toothpick build InstallReferrerHelper: createInstance takes a Context and a GTMTrackingRepo
 * from the scope and constructs a new helper with them on each call. Every annotation query
 * returns false, so the helper gets no scope binding and is neither a singleton nor releasable.
 */
package com.solsaria.utilities;

import toothpick.Factory;
import toothpick.Scope;

public final class InstallReferrerHelper__Factory implements Factory<com.solsaria.utilities.InstallReferrerHelper> {
  @Override
  public com.solsaria.utilities.InstallReferrerHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.utilities.InstallReferrerHelper installReferrerHelper = new com.solsaria.utilities.InstallReferrerHelper(targetScope.getInstance(android.content.Context.class),
    targetScope.getInstance(com.solsaria.features.datatracking.data.GTMTrackingRepo.class));
    return installReferrerHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies come from the scope the request was made in, unchanged.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
