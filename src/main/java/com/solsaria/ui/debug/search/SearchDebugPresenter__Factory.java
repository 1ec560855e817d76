/*
 * Builds a SearchDebugPresenter in two steps. A FlowRouter from the scope goes into the
 * constructor. SearchDebugPresenter__MemberInjector then sets the remaining field from that same
 * scope.
 */
package com.solsaria.ui.debug.search;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchDebugPresenter__Factory implements Factory<SearchDebugPresenter> {
  private MemberInjector<SearchDebugPresenter> memberInjector = new SearchDebugPresenter__MemberInjector();

  @Override public SearchDebugPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    SearchDebugPresenter searchDebugPresenter = new SearchDebugPresenter(flowRouter);
    // Field injection happens after the constructor returns, so the debug field is not yet set by
    // injection while the constructor runs.
    memberInjector.inject(searchDebugPresenter, targetScope);
    return searchDebugPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so each request builds a new, unscoped presenter.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
