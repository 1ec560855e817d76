/*
 * Builds a ValuationInteractor by resolving eight dependencies from a Toothpick scope and passing
 * them to its constructor. Among them are the two estimate repos that have their own factories, so
 * a request for the interactor can trigger construction of those repos through the same scope. The
 * annotation queries all answer false, so the interactor is not cached as a singleton or tied to a
 * specific scope.
 */
package com.solsaria.features.estimate.domain;

import com.solsaria.data.cache.PropertyValuationCache;

import com.solsaria.features.contentful.data.ContentfulRepo;
import com.solsaria.features.estimate.data.ValuationConfigRepo;
import com.solsaria.features.estimate.data.ValuationRepo;
import com.solsaria.features.localization.LocaleSettingsHolder;
import com.solsaria.model.common.DtoMapper;
import com.solsaria.model.repository.repo.RepoRepository;

import schedulers.SchedulerProvider;
import toothpick.Factory;
import toothpick.Scope;

public final class ValuationInteractor__Factory implements Factory<ValuationInteractor> {
  @Override
  public ValuationInteractor createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The config repo and the valuation repo are resolved separately; each comes from whatever
    // binding the scope holds for its type.
    ValuationConfigRepo configRepo = scope.getInstance(ValuationConfigRepo.class);
    ValuationRepo valuationRepo = scope.getInstance(ValuationRepo.class);
    // The interactor receives the PropertyValuationCache directly as well as through
    // ValuationRepo; the two are the same object only if the scope binds the cache as a shared
    // instance.
    PropertyValuationCache propertyValuationCache = scope.getInstance(PropertyValuationCache.class);
    DtoMapper dtoMapper = scope.getInstance(DtoMapper.class);
    LocaleSettingsHolder localeSettingsHolder = scope.getInstance(LocaleSettingsHolder.class);
    RepoRepository repoRepository = scope.getInstance(RepoRepository.class);
    ContentfulRepo contentfulRepo = scope.getInstance(ContentfulRepo.class);
    SchedulerProvider appSchedulers = scope.getInstance(SchedulerProvider.class);
    // Argument order follows the constructor's parameter list, which the lookups above mirror one
    // for one.
    return new ValuationInteractor(configRepo, valuationRepo, propertyValuationCache, dtoMapper, localeSettingsHolder, repoRepository, contentfulRepo, appSchedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
