/*
 * Creates LetsConnectPresenter by constructor injection: createInstance resolves five unnamed
 * dependencies (agent interactor, scheduler, router, notifier, resource manager) by type from the
 * requested scope and passes them straight to the constructor. No member injector runs afterwards,
 * and with every annotation flag false, each request produces a separate presenter.
 */
package com.solsaria.features.agent.ui.letsconnect;

import toothpick.Factory;
import toothpick.Scope;

public final class LetsConnectPresenter__Factory implements Factory<LetsConnectPresenter> {

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Unlike the contact form and listings presenters, this one takes no agent user id, so no named
   * binding is needed in the scope.
   */
  @Override public LetsConnectPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.agent.domain.AgentInteractor propAgentInteractor = targetScope.getInstance(com.solsaria.features.agent.domain.AgentInteractor.class);
    schedulers.SchedulerProvider propScheduler = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter propRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.utilities.notifier.Notifier propNotifier = targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
    com.solsaria.system.ResourceManager propResourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    // Argument order must follow the constructor's parameter list; the lookup order above does not
    // have to.
    LetsConnectPresenter letsConnectPresenter = new LetsConnectPresenter(propAgentInteractor,propScheduler,propRouter,propNotifier,propResourceManager);
    return letsConnectPresenter;
  }
}
