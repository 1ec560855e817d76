/*
 * Tells Moxy how to fill the presenter field of FavoritesMvpFlowFragment. Its single field entry
 * gets the instance from the fragment's providePresenter() and assigns it back after a cast.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavoritesMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<FavoritesMvpFlowFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in FavoritesMvpFlowFragment>> =
    ArrayList<PresenterField<in FavoritesMvpFlowFragment>>(1).apply {
      add(PresenterBinder())
    }

  open inner class PresenterBinder : PresenterField<FavoritesMvpFlowFragment>(
    "presenter",
    null,
    FavoritesFlowPresenter::class.java
  ) {
    override fun providePresenter(fragment: FavoritesMvpFlowFragment): MvpPresenter<*> = fragment.providePresenter()

    /**
     * The cast throws ClassCastException if providePresenter returns a presenter of another type.
     */
    override fun bind(fragment: FavoritesMvpFlowFragment, presenter: MvpPresenter<*>) { fragment.presenter = presenter as FavoritesFlowPresenter }
  }
}
