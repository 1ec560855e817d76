/*
 * Builds FavProcessor.Store for Toothpick: it gets a SchedulerProvider from the scope and passes
 * it to the constructor, with no scope or singleton rules.
 */
package com.solsaria.features.fav.domain

import schedulers.SchedulerProvider
import toothpick.Factory
import toothpick.Scope

public class `FavProcessor$Store__Factory` : Factory<FavProcessor.Store> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * The caller's scope is used unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): FavProcessor.Store {
    val schedulers = getTargetScope(scope).getInstance(SchedulerProvider::class.java)
    return FavProcessor.Store(
       schedulers  
    )
  }
}
