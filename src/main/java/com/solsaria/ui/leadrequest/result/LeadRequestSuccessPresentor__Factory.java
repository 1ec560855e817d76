/*
 * Builds a LeadRequestSuccessPresentor for Toothpick by taking a FlowRouter from the given scope
 * and passing it to the constructor.
 */
package com.solsaria.ui.leadrequest.result;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class LeadRequestSuccessPresentor__Factory implements Factory<LeadRequestSuccessPresentor>
{

  @Override public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

  /**
   * Every annotation flag here returns false, so Toothpick neither caches the presenter nor binds
   * it to a particular scope, and each request creates a new one.
   */
  @Override public boolean hasProvidesSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasSingletonAnnotation()
  {
    return false;
  }

  @Override public boolean hasReleasableAnnotation()
  {
    return false;
  }

  @Override public boolean hasScopeAnnotation()
  {
    return false;
  }

  @Override public LeadRequestSuccessPresentor createInstance(Scope scope)
  {
    // getTargetScope returns its argument unchanged, so the FlowRouter is looked up starting from
    // the scope that asked for the presenter.
    Scope newScope = getTargetScope(scope);
    FlowRouter flowRouter = newScope.getInstance(FlowRouter.class);

    return new LeadRequestSuccessPresentor(
        flowRouter
    );
  }
}
