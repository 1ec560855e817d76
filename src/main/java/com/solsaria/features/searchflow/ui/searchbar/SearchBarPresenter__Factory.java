/*
 * Builds a SearchBarPresenter from fourteen collaborators looked up in the scope passed to
 * createInstance: search request, filter, saved-search and delete interactors, the user profile,
 * event dispatch, notification, resources, regional settings and tracking. A new presenter is made
 * on every call, and none of the annotation flags is set. Because getTargetScope returns its
 * argument, all lookups use the caller's scope. Several of these types, such as
 * SearchRequestHolder, SavedSearchControlInteractor and ChangeFilterPlugin, are also requested by
 * the search flow presenter factory.
 */
package com.solsaria.features.searchflow.ui.searchbar;

import myhome.MyHomeInteractor;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor;
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor;
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.solsaria.model.interactor.search.SearchRequestHolder;
import com.solsaria.model.interactor.users.UserProfileInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.plugins.ChangeFilterPlugin;
import com.solsaria.utilities.eventdispatcher.EventDispatcher;
import com.solsaria.utilities.notifier.Notifier;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchBarPresenter__Factory implements Factory<SearchBarPresenter> {
  @Override public SearchBarPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor arguments are positional, so adding, removing or reordering a presenter
    // parameter means moving the matching getInstance call here too. Since every type here is
    // distinct, a mismatch shows up as a compile error.
    return new SearchBarPresenter(
        targetScope.getInstance(SearchRequestInteractor.class),
        targetScope.getInstance(SearchRequestHolder.class),
        targetScope.getInstance(FilterChangeController.class),
        targetScope.getInstance(MyHomeInteractor.class),
        targetScope.getInstance(SavedSearchControlInteractor.class),
        targetScope.getInstance(SearchDeleteInteractor.class),
        targetScope.getInstance(UserProfileInteractor.class),
        targetScope.getInstance(EventDispatcher.class),
        targetScope.getInstance(Notifier.class),
        targetScope.getInstance(ResourceManager.class),
        targetScope.getInstance(FilterInteractor.class),
        targetScope.getInstance(RegionalSettingsHolder.class),
        targetScope.getInstance(GTMTrackingRepo.class),
        targetScope.getInstance(ChangeFilterPlugin.class)    );
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
