/*
 * Constructs a SuggestLoginDialogViewModel from a FlowRouter, a ResultBus and a Scope, each
 * resolved from the scope Toothpick passes in. Every flag method returns false, so each call
 * builds a new instance.
 */
package com.solsaria.ui.profile.alert;

import com.solsaria.model.navigation.ResultBus;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SuggestLoginDialogViewModel__Factory implements Factory<SuggestLoginDialogViewModel>
{

  @Override public Scope getTargetScope(Scope scope)
  {
    return scope;
  }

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

  @Override public SuggestLoginDialogViewModel createInstance(Scope scope)
  {
    Scope newScope = getTargetScope(scope);
    FlowRouter flowRouter = newScope.getInstance(FlowRouter.class);
    ResultBus resultBus = newScope.getInstance(ResultBus.class);
    // Toothpick binds Scope.class to the scope itself, so the view model receives the scope it was
    // created in.
    Scope scope1 = newScope.getInstance(Scope.class);

    return new SuggestLoginDialogViewModel(
        flowRouter,
        resultBus,
        scope1
    );
  }
}
