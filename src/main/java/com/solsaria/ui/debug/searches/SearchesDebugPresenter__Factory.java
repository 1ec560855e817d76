/*
 * Builds a SearchesDebugPresenter from four scope-resolved collaborators and then adds field
 * injection. createInstance looks up a FlowRouter, a SearchesUpdateInteractor, a MyHomeInteractor
 * and an EnvScopeInteractor, in that order. It passes them positionally to the constructor.
 * SearchesDebugPresenter__MemberInjector then sets the remaining field from the same scope.
 */
package com.solsaria.ui.debug.searches;

import myhome.MyHomeInteractor;

import com.solsaria.features.savedsearch.domain.SearchesUpdateInteractor;
import com.solsaria.model.interactor.env.EnvScopeInteractor;
import com.valsarex.system.navigation.FlowRouter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchesDebugPresenter__Factory implements Factory<SearchesDebugPresenter> {
  private MemberInjector<SearchesDebugPresenter> memberInjector = new SearchesDebugPresenter__MemberInjector();

  @Override public SearchesDebugPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so all four lookups and the later injection use the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    SearchesUpdateInteractor searchesUpdateInteractor = targetScope.getInstance(SearchesUpdateInteractor.class);
    MyHomeInteractor myHomeInteractor = targetScope.getInstance(MyHomeInteractor.class);
    EnvScopeInteractor envScopeInteractor = targetScope.getInstance(EnvScopeInteractor.class);
    // Argument order must match the constructor's parameter order; reordering the lookups is
    // harmless, but reordering these arguments is not.
    SearchesDebugPresenter searchesDebugPresenter = new SearchesDebugPresenter(flowRouter, searchesUpdateInteractor, myHomeInteractor, envScopeInteractor);
    // The debug field is filled only after the constructor finishes, so it is unset while the
    // constructor runs.
    memberInjector.inject(searchesDebugPresenter, targetScope);
    return searchesDebugPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so no presenter instance is kept in the scope.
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
