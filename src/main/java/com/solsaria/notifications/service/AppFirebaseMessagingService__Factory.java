/*
 * Creates AppFirebaseMessagingService for Toothpick in two steps. It calls the no-argument
 * constructor, then has AppFirebaseMessagingService__MemberInjector fill the service's fields from
 * the same scope. Every annotation flag is false, so each call yields a separate, freshly injected
 * service.
 */
package com.solsaria.notifications.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppFirebaseMessagingService__Factory implements Factory<AppFirebaseMessagingService> {
  /**
   * A single injector is held by this factory and reused for every service it creates. The
   * injector class has no fields, so sharing it carries no state between instances.
   */
  private MemberInjector<AppFirebaseMessagingService> memberInjector = new AppFirebaseMessagingService__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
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

  @Override
  public AppFirebaseMessagingService createInstance(Scope scope) {
    Scope toScope = getTargetScope(scope);
    AppFirebaseMessagingService appFirebaseMessagingService = new AppFirebaseMessagingService();
    // Injection must come after construction and before the service is returned. Until it runs,
    // the manager, debug and eventDispatcher fields are unset.
    memberInjector.inject(appFirebaseMessagingService, toScope);
    return appFirebaseMessagingService;
  }
}
