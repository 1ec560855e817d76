/*
 * Creates SkillsPresenter by constructor injection from three unnamed bindings, the agent
 * interactor, scheduler and router, looked up by type in the requesting scope. With every
 * annotation flag false, each request yields a separate presenter.
 */
package com.solsaria.features.agent.ui.skills;

import toothpick.Factory;
import toothpick.Scope;

public final class SkillsPresenter__Factory implements Factory<SkillsPresenter> {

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
   * No named binding or member injector is involved, so the scope needs only these three types to
   * be bound.
   */
  @Override public SkillsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.solsaria.features.agent.domain.AgentInteractor propAgentInteractor = targetScope.getInstance(com.solsaria.features.agent.domain.AgentInteractor.class);
    schedulers.SchedulerProvider propScheduler = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.valsarex.system.navigation.FlowRouter propRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    // The argument order must match the constructor's parameter list.
    SkillsPresenter skillsPresenter = new SkillsPresenter(propAgentInteractor,propScheduler,propRouter);
    return skillsPresenter;
  }
}
