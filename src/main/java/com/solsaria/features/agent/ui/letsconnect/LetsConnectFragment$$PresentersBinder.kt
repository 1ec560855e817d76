/*
 * Tells Moxy how to fill LetsConnectFragment.presenter: one field binding gets the instance from
 * the fragment's providePresenter() and assigns it back with a cast.
 */
package com.solsaria.features.agent.ui.letsconnect

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LetsConnectFragment$$PresentersBinder` : moxy.PresenterBinder<LetsConnectFragment>() {
  inner class PresenterBinder : PresenterField<LetsConnectFragment>("presenter", null, LetsConnectPresenter::class.java) {    override fun bind(target: LetsConnectFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as LetsConnectPresenter
    }

    override fun providePresenter(delegate: LetsConnectFragment): MvpPresenter<*> {
      return delegate.providePresenter()
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<in LetsConnectFragment>> {
    val presenters: MutableList<PresenterField<in LetsConnectFragment>> = ArrayList(1)
    presenters.add(PresenterBinder())
    return presenters
  }
}
