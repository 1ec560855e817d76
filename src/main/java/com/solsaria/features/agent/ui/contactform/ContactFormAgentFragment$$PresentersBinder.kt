package com.solsaria.features.agent.ui.contactform

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy how to fill the fragment's presenter field. The presenter is built by
 * createPresenter, and the fragment receives it.
 */
class `ContactFormAgentFragment$$PresentersBinder` : moxy.PresenterBinder<ContactFormAgentFragment>() {
  override fun getPresenterFields(): List<PresenterField<in ContactFormAgentFragment>> {
    val presenterFieldList = ArrayList<PresenterField<in ContactFormAgentFragment>>(1)
    presenterFieldList.add(PresenterBinder())
    return presenterFieldList
  }

  inner class PresenterBinder : PresenterField<ContactFormAgentFragment>("presenter", null, ContactFormAgentPresenter::class.java) {
    override fun bind(target: ContactFormAgentFragment, presenter: MvpPresenter<*>) {
      // The cast holds because this field only receives presenters made by providePresenter below.
      target.presenter = presenter as ContactFormAgentPresenter
    }

    override fun providePresenter(delegateTarget: ContactFormAgentFragment): MvpPresenter<*> {
      return delegateTarget.createPresenter()
    }

  }


}
