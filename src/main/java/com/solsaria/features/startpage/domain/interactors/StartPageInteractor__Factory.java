/*
 * Produces a StartPageInteractor, resolving its SchedulerProvider and ContentfulInteractor from
 * the incoming scope and handing them to the constructor in that order. No flag is set, so
 * Toothpick does not keep the instance and createInstance runs again for every injection.
 */
package com.solsaria.features.startpage.domain.interactors;

import toothpick.Factory;
import toothpick.Scope;

public final class StartPageInteractor__Factory implements Factory<StartPageInteractor> {
  @Override
  public Scope getTargetScope(Scope scope) {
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

  @Override
  public StartPageInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    schedulers.SchedulerProvider schedulerProvider = targetScope.getInstance(schedulers.SchedulerProvider.class);
    // If resolving the ContentfulInteractor throws, the exception propagates out of createInstance
    // and no StartPageInteractor is built.
    com.solsaria.features.contentful.domain.ContentfulInteractor contentfulInteractor = targetScope.getInstance(com.solsaria.features.contentful.domain.ContentfulInteractor.class);
    return new StartPageInteractor(
        schedulerProvider,
        contentfulInteractor
    );
  }
}
