/*
 * Builds a ProjectImageSliderPresenter by mixing two kinds of injection. Four dependencies come
 * through the constructor, and the router is set afterwards by
 * ProjectImageSliderPresenter__MemberInjector. Both steps use the same target scope.
 */
package com.solsaria.features.projects.images;

import schedulers.SchedulerProvider;

import com.solsaria.features.datatracking.data.GTMTrackingRepo;
import com.solsaria.model.interactor.details.ProjectDetailsInteractor;
import com.solsaria.model.navigation.ResultBus;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectImageSliderPresenter__Factory implements Factory<ProjectImageSliderPresenter> {
  /**
   * This one injector is reused for every presenter this factory builds.
   */
  private MemberInjector<ProjectImageSliderPresenter> memberInjector =
      new ProjectImageSliderPresenter__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ProjectImageSliderPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so the constructor lookups and the member injection
    // below share the caller's scope.
    scope = getTargetScope(scope);
    ProjectDetailsInteractor projectInteractor = scope.getInstance(ProjectDetailsInteractor.class);
    ResultBus resultBus = scope.getInstance(ResultBus.class);
    SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
    GTMTrackingRepo trackingRepo = scope.getInstance(GTMTrackingRepo.class);
    ProjectImageSliderPresenter projectImageSliderPresenter = new ProjectImageSliderPresenter(projectInteractor, resultBus, schedulerProvider, trackingRepo);
    // Member injection runs only after the constructor returns, so router is still unset while the
    // constructor runs and must not be used there.
    memberInjector.inject(projectImageSliderPresenter, scope);
    return projectImageSliderPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
