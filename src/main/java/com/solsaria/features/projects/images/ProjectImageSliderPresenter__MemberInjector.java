/*
 * Sets the router field of a ProjectImageSliderPresenter from the FlowRouter binding; its factory
 * calls this right after construction.
 */
package com.solsaria.features.projects.images;

import com.valsarex.system.navigation.FlowRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProjectImageSliderPresenter__MemberInjector implements MemberInjector<ProjectImageSliderPresenter> {
  @Override
  public void inject(ProjectImageSliderPresenter target, Scope scope) {
    target.router = scope.getInstance(FlowRouter.class);
  }
}
