/*
 * Sets the router field of an ImageSliderPresenter from the given scope. It is the only dependency
 * the presenter receives outside its constructor.
 */
package com.solsaria.ui.details.images;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImageSliderPresenter__MemberInjector implements MemberInjector<ImageSliderPresenter> {
  @Override
  public void inject(ImageSliderPresenter target, Scope scope) {
    target.router = scope.getInstance(com.valsarex.system.navigation.FlowRouter.class);
  }
}
