/*
 * Tells Moxy how to fill the presenter field of ProfileMvpFlowFragment. Its single field entry
 * gets the instance from the fragment's providePresenter() and assigns it back after a cast.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileMvpFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileMvpFlowFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ProfileMvpFlowFragment>> =
    ArrayList<PresenterField<in ProfileMvpFlowFragment>>(1).apply {
      add(PresenterBinder())
    }

  open inner class PresenterBinder : PresenterField<ProfileMvpFlowFragment>(
    "presenter",
    null,
    ProfileFlowPresenter::class.java
  ) {
    override fun providePresenter(fragment: ProfileMvpFlowFragment): MvpPresenter<*> = fragment.providePresenter()

    /**
     * A presenter of another type makes this cast throw ClassCastException.
     */
    override fun bind(fragment: ProfileMvpFlowFragment, presenter: MvpPresenter<*>) { fragment.presenter = presenter as ProfileFlowPresenter }
  }
}
