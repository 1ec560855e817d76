/*
 * Tells Moxy how to create and attach the presenter of ConstructionFragment: one presenter field
 * gets its instance from the fragment's createPresenter and writes it into the fragment's
 * presenter property.
 */
package com.solsaria.ui.details.construction

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConstructionFragment$$PresentersBinder` : moxy.PresenterBinder<ConstructionFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ConstructionFragment>> {
    val presenterBinders: MutableList<PresenterField<in ConstructionFragment>> = mutableListOf()
    presenterBinders.add(PresenterBinder())
    return presenterBinders
  }

  inner class PresenterBinder : PresenterField<ConstructionFragment>(
      "presenter",
      null,
      ConstructionPresenter::class.java
  ) {
    override fun providePresenter(delegateProvider: ConstructionFragment): MvpPresenter<*> {
      return delegateProvider.createPresenter()
    }

    override fun bind(target: ConstructionFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter returns what createPresenter built, a
      // ConstructionPresenter.
      target.presenter = presenter as ConstructionPresenter
    }
  }
}
