/*
 * Builds ProjectMediasFragment instances for Toothpick: createInstance calls the no-argument
 * constructor and then passes the new object to the stored member injector. The injector fills the
 * fragment's fields from the same scope the caller passed in. The annotation methods tell
 * Toothpick that the class carries no scope, singleton or releasable marking.
 */
package com.solsaria.features.projects.medias;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProjectMediasFragment__Factory implements Factory<com.solsaria.features.projects.medias.ProjectMediasFragment> {
      /**
       * Created once per factory and reused for every fragment this factory builds.
       */
      private MemberInjector<com.solsaria.features.projects.medias.ProjectMediasFragment> memberInjector = new com.solsaria.features.projects.medias.ProjectMediasFragment__MemberInjector();

  @Override public com.solsaria.features.projects.medias.ProjectMediasFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.projects.medias.ProjectMediasFragment projectMediasFragment = new com.solsaria.features.projects.medias.ProjectMediasFragment();
    memberInjector.inject(projectMediasFragment, targetScope);
    return projectMediasFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
