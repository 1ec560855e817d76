/*
 * Moxy's entry point for ProjectPTermsFragment's one presenter. The holder asks the fragment's
 * providePresenter for a ProjectPTermsPresenter, and bind assigns it to the fragment's presenter
 * field. The cast relies on the class given to the holder.
 */
package com.solsaria.features.projects.paymentterms

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectPTermsFragment$$PresentersBinder` : PresenterBinder<ProjectPTermsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectPTermsFragment>> {
        val presenters = ArrayList<PresenterField<in ProjectPTermsFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<ProjectPTermsFragment>("presenter", null, ProjectPTermsPresenter::class.java) {
        override fun bind(target: ProjectPTermsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProjectPTermsPresenter
        }

        override fun providePresenter(delegateTarget: ProjectPTermsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
