/*
 * Builds a SearchBarPresenter by resolving its four constructor dependencies from the requesting
 * scope: the search-request interactor, the start-page interactor, a scheduler provider and the
 * locale settings holder. Each is looked up by type alone, with no name. Because every annotation
 * check returns false, each createInstance call constructs a new presenter instead of returning a
 * cached one.
 */
package com.solsaria.features.startpage.ui.searchbar;

public final class SearchBarPresenter__Factory implements toothpick.Factory<com.solsaria.features.startpage.ui.searchbar.SearchBarPresenter> {
  @Override
  public toothpick.Scope getTargetScope(final toothpick.Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public com.solsaria.features.startpage.ui.searchbar.SearchBarPresenter createInstance(toothpick.Scope scope) {
    // Resolving the scope once into a local means all four lookups below run against the same
    // scope.
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor.class);
    com.solsaria.features.startpage.domain.interactors.StartPageInteractor startPageInteractor = targetScope.getInstance(com.solsaria.features.startpage.domain.interactors.StartPageInteractor.class);
    schedulers.SchedulerProvider schedulers = targetScope.getInstance(schedulers.SchedulerProvider.class);
    com.solsaria.features.localization.LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(com.solsaria.features.localization.LocaleSettingsHolder.class);
    // The four arguments are passed in the same order they were resolved above.
    return new com.solsaria.features.startpage.ui.searchbar.SearchBarPresenter(searchRequestInteractor, startPageInteractor, schedulers, localeSettingsHolder);
  }
}
