/*
 * Builds the sell contact form presenter by resolving its thirteen constructor dependencies from
 * the scope it is asked in and passing them by position. Because getTargetScope returns its
 * argument and every flag method returns false, Toothpick treats the presenter as unscoped and
 * creates a new one on each request.
 */
package com.solsaria.features.sell.promopages.sellcontacform;

import toothpick.Factory;
import toothpick.Scope;

/** Builds SellContactFormPresenter from the constructor's dependencies in the given scope; nothing is cached. */
public final class SellContactFormPresenter__Factory implements Factory<SellContactFormPresenter> {
  @Override public SellContactFormPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are matched to constructor parameters by position only, so this order must follow
    // the constructor. The first lookup is qualified by the name
    // "com.solsaria.toothpick.PropertyId", so it finds only a PrimitiveWrapper bound under that
    // name; the last asks the scope for Scope itself.
    return new SellContactFormPresenter(
        targetScope.getInstance(com.valsarex.system.toothpick.PrimitiveWrapper.class, "com.solsaria.toothpick.PropertyId"),
        targetScope.getInstance(com.solsaria.model.common.ErrorHandler.class),
        targetScope.getInstance(com.solsaria.utilities.notifier.Notifier.class),
        targetScope.getInstance(com.solsaria.system.ResourceManager.class),
        targetScope.getInstance(com.valsarex.system.navigation.FlowRouter.class),
        targetScope.getInstance(com.solsaria.model.interactor.lead.LeadRequestInteractor.class),
        targetScope.getInstance(com.solsaria.features.estimate.domain.ValuationInteractor.class),
        targetScope.getInstance(com.solsaria.ui.debug.DebugSettingsHolder.class),
        targetScope.getInstance(schedulers.SchedulerProvider.class),
        targetScope.getInstance(com.solsaria.model.interactor.users.UserProfileInteractor.class),
        targetScope.getInstance(com.solsaria.utilities.eventdispatcher.EventDispatcher.class),
        targetScope.getInstance(com.solsaria.features.regionalsettings.RegionalSettingsHolder.class),
        targetScope.getInstance(toothpick.Scope.class));
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
