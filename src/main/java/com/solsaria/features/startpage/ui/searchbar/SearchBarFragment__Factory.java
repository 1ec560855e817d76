/*
 * Creates a SearchBarFragment through its no-argument constructor, then fills its injected fields
 * from the requesting scope. The constructor takes nothing, and the member injector sets fields
 * afterwards, so the fragment is complete only once createInstance returns.
 */
package com.solsaria.features.startpage.ui.searchbar;

public final class SearchBarFragment__Factory implements toothpick.Factory<com.solsaria.features.startpage.ui.searchbar.SearchBarFragment> {
  /**
   * One member injector is created with the factory and reused for every fragment it builds.
   */
  private toothpick.MemberInjector<com.solsaria.features.startpage.ui.searchbar.SearchBarFragment> memberInjector = new com.solsaria.features.startpage.ui.searchbar.SearchBarFragment__MemberInjector();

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
  public com.solsaria.features.startpage.ui.searchbar.SearchBarFragment createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    com.solsaria.features.startpage.ui.searchbar.SearchBarFragment instance = new com.solsaria.features.startpage.ui.searchbar.SearchBarFragment();
    // Injection has to follow construction; without this step the schedulers field stays unset.
    memberInjector.inject(instance, targetScope);
    return instance;
  }
}
