/*
 * Builds a TransactionTypeFilterPresenter for Toothpick. createInstance resolves thirteen
 * dependencies from the given scope: the twelve shared with the property-type and rooms
 * presenters, plus a SearchRequestInteractor appended last. It then passes them to the constructor
 * in that order. The scope is used unchanged, and every annotation flag is false. Each request
 * therefore produces a new, unscoped presenter.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype;

import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.features.regionalsettings.RegionalSettingsHolder;
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor;
import com.solsaria.model.common.ErrorHandler;
import com.solsaria.model.entity.Filter;
import com.solsaria.model.interactor.filter.FilterChangeController;
import com.solsaria.model.interactor.filter.FilterInteractor;
import com.solsaria.system.ResourceManager;
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin;
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin;
import com.valsarex.system.navigation.FlowRouter;
import com.valsarex.system.toothpick.PrimitiveWrapper;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class TransactionTypeFilterPresenter__Factory implements Factory<TransactionTypeFilterPresenter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public TransactionTypeFilterPresenter createInstance(Scope scope) {
    // As in the other filter factories, getTargetScope yields the same scope, so lookups happen in
    // the caller's scope and whatever it inherits.
    Scope targetScope = getTargetScope(scope);
    FlowRouter flowRouter = targetScope.getInstance(FlowRouter.class);
    FilterInteractor filterInteractor = targetScope.getInstance(FilterInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SchedulerProvider schedulerProvider = targetScope.getInstance(SchedulerProvider.class);
    RegionalSettingsHolder regionalSettingsHolder = targetScope.getInstance(RegionalSettingsHolder.class);
    LocaleSettingsHolder localeSettingsHolder = targetScope.getInstance(LocaleSettingsHolder.class);
    // The search id is matched on both type and this name, so the scope must supply a
    // PrimitiveWrapper under exactly this name.
    PrimitiveWrapper searchId = targetScope.getInstance(PrimitiveWrapper.class, "com.solsaria.toothpick.SearchId");
    Filter filter = targetScope.getInstance(Filter.class);
    FilterChangeController filterChangeController = targetScope.getInstance(FilterChangeController.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    ChangeInternetAccessPlugin changeInternetAccessPlugin = targetScope.getInstance(ChangeInternetAccessPlugin.class);
    ChangeRegionalSettingsPlugin changeRegionalSettingsPlugin = targetScope.getInstance(ChangeRegionalSettingsPlugin.class);
    // This is the one dependency that sets this presenter apart from its sibling filter
    // presenters; the scope must be able to provide a SearchRequestInteractor as well.
    SearchRequestInteractor searchRequestInteractor = targetScope.getInstance(SearchRequestInteractor.class);
    // Positional arguments must follow the constructor's parameter order, with
    // searchRequestInteractor last; reordering either side without the other passes values into
    // the wrong parameters.
    return new TransactionTypeFilterPresenter(flowRouter, filterInteractor, resourceManager, schedulerProvider, regionalSettingsHolder, localeSettingsHolder, searchId, filter, filterChangeController, errorHandler, changeInternetAccessPlugin, changeRegionalSettingsPlugin, searchRequestInteractor);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False means no singleton caching, so repeated requests return distinct presenters.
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
