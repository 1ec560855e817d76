/*
 * Creates a DebugDelaysPresenter in two steps: the FlowRouter is resolved and passed to the
 * constructor, then DebugDelaysPresenter__MemberInjector sets the remaining field from the same
 * scope. Both steps use the scope Toothpick passes in, and no scope or singleton flag is set.
 */
package com.solsaria.ui.debug.delays;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DebugDelaysPresenter__Factory implements Factory<DebugDelaysPresenter> {
  /**
   * Created once with the factory and shared by every presenter it builds.
   */
  private MemberInjector<DebugDelaysPresenter> memberInjector = new DebugDelaysPresenter__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public DebugDelaysPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter router = targetScope.getInstance(FlowRouter.class);
    DebugDelaysPresenter debugDelaysPresenter = new DebugDelaysPresenter(router);
    // The debug field is filled only here, after the constructor returns, so the constructor
    // itself cannot rely on it.
    memberInjector.inject(debugDelaysPresenter, targetScope);
    return debugDelaysPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
