/*
 * Hands Moxy the single presenter field of DeveloperFragment. When Moxy needs an instance it calls
 * the fragment's createPresenter, and bind writes the result into the presenter property, cast to
 * DeveloperPresenter as registered on the field.
 */
package com.solsaria.features.projects.developer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DeveloperFragment$$PresentersBinder` : PresenterBinder<DeveloperFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DeveloperFragment>> {
        val presenters = ArrayList<PresenterField<in DeveloperFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<DeveloperFragment>("presenter", null, DeveloperPresenter::class.java) {
        override fun bind(target: DeveloperFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeveloperPresenter
        }

        override fun providePresenter(delegateTarget: DeveloperFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
