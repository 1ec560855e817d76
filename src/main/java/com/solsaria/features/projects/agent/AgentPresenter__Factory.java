/*
 * Creates an AgentPresenter for Toothpick from a project details interactor, a flow router, a
 * scheduler provider and a scope object, all resolved from the caller's scope in constructor
 * order. Every flag method returns false, so the factory requests no singleton, releasable or
 * scope treatment.
 */
package com.solsaria.features.projects.agent;

import toothpick.Factory;
import toothpick.Scope;

public final class AgentPresenter__Factory implements Factory<com.solsaria.features.projects.agent.AgentPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public com.solsaria.features.projects.agent.AgentPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The last argument is looked up by the Scope class key, so the presenter gets that binding's
    // value rather than the scope parameter directly. A failing lookup aborts construction.
    return new com.solsaria.features.projects.agent.AgentPresenter(
        (com.solsaria.model.interactor.details.ProjectDetailsInteractor) scope.getInstance(com.solsaria.model.interactor.details.ProjectDetailsInteractor.class),
        (com.valsarex.system.navigation.FlowRouter) scope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        (schedulers.SchedulerProvider) scope.getInstance(schedulers.SchedulerProvider.class),
        (toothpick.Scope) scope.getInstance(toothpick.Scope.class)
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
