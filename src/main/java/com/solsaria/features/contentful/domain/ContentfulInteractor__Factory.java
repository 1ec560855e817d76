/*
 * Builds a ContentfulInteractor for Toothpick from a ContentfulRepo and a SearchRequestInteractor,
 * both looked up in the given scope. Every flag method returns false, so the interactor carries no
 * scope, singleton or releasable marking.
 */
package com.solsaria.features.contentful.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentfulInteractor__Factory implements Factory<ContentfulInteractor> {

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope targetScope) {
    return targetScope;
  }

  @Override
  public ContentfulInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The repo argument comes first and the search request interactor second, matching the
    // constructor's parameter order.
    return new ContentfulInteractor(
        scope.getInstance(com.solsaria.features.contentful.data.ContentfulRepo.class),
        scope.getInstance(com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor.class)
    );
  }
}
