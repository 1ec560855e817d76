/*
 * Lets Moxy fill ProjectPriceFragment's presenter field. The single PresenterField it returns is
 * named "presenter" and gets its instance from the fragment's createPresenter. bind then casts
 * that instance back to ProjectPricePresenter before assigning it.
 */
package com.solsaria.features.projects.price

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProjectPriceFragment$$PresentersBinder` : moxy.PresenterBinder<ProjectPriceFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<in ProjectPriceFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<ProjectPriceFragment>(
            "presenter", null,
            ProjectPricePresenter::class.java
        ) {
        override fun bind(
            target: ProjectPriceFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if any presenter other than a ProjectPricePresenter is passed in.
            target.presenter = presenter as ProjectPricePresenter
        }

        override fun providePresenter(delegateProvider: ProjectPriceFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }
    }
}
