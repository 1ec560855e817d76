/*
 * Constructs ContactFormAgentPresenter through its constructor rather than through field
 * injection: createInstance resolves ten dependencies from the scope, one of them a named binding,
 * and passes them in constructor order. No member injector is involved, so the presenter is
 * complete as soon as the constructor returns. Because every annotation flag is false, each
 * request yields a new presenter resolved against the scope it was requested in.
 */
package com.solsaria.features.agent.ui.contactform;

import com.valsarex.system.toothpick.PrimitiveWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ContactFormAgentPresenter__Factory implements Factory<ContactFormAgentPresenter> {

  /**
   * Returns the caller's scope unchanged, so dependencies resolve from wherever the presenter is
   * requested, including bindings that scope inherits from its parents.
   */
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
   * Resolution happens on every call, so two presenters built in different scopes can receive
   * different interactors, routers or agent ids.
   */
  @Override public ContactFormAgentPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    
    // The agent user id is looked up as a PrimitiveWrapper under the name
    // "com.solsaria.toothpick.AgentUserId". The scope must hold that named binding, because a
    // plain PrimitiveWrapper binding is a different key.
    PrimitiveWrapper wrapperAgentUserIdPrimitive = targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.AgentUserId");
    
    // The other nine dependencies are unnamed bindings matched by type alone; the order of these
    // lookups only decides which missing binding is hit first, not the constructor order.
    com.solsaria.features.agent.domain.AgentInteractor propAgentInteractor = targetScope.getInstance(com.solsaria.features.agent.domain.AgentInteractor.class);
    schedulers.SchedulerProvider propScheduler = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.model.common.ErrorHandler propErrorHandler = targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class);
    com.solsaria.utilities.notifier.Notifier propNotifier = targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class);
    com.solsaria.system.ResourceManager propResourceManager = targetScope.getInstance(com.solsaria.system.ResourceManager.class);
    com.valsarex.system.navigation.FlowRouter propRouter = targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
    com.solsaria.model.interactor.lead.LeadRequestInteractor propLeadRequestInteractor = targetScope.getInstance(com.solsaria.model.interactor.lead.LeadRequestInteractor.class);
    com.solsaria.ui.debug.DebugSettingsHolder propDebug = targetScope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class);
    com.solsaria.model.interactor.users.UserProfileInteractor propUserInteractor = targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class);
    // The argument order must match the presenter's constructor parameter list exactly, starting
    // with the agent id wrapper; adding or reordering a constructor parameter means updating this
    // call and adding the matching lookup above.
    ContactFormAgentPresenter contactFormAgentPresenter = new ContactFormAgentPresenter(wrapperAgentUserIdPrimitive,propAgentInteractor,propScheduler,propErrorHandler,propNotifier,propResourceManager,propRouter,propLeadRequestInteractor,propDebug,propUserInteractor);
    return contactFormAgentPresenter;
  }
}
