/*
 * Binds ProjectLocationFragment's presenter for Moxy. getPresenterFields returns a one-entry list
 * whose PresenterHolder names the field presenter and the class ProjectLocationPresenter.
 * providePresenter delegates creation to the fragment's providePresenter, and bind assigns the
 * cast result to target.presenter.
 */
package com.solsaria.features.projects.location

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectLocationFragment$$PresentersBinder` : PresenterBinder<ProjectLocationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectLocationFragment>> {
        val presenters = ArrayList<PresenterField<in ProjectLocationFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<ProjectLocationFragment>("presenter", null, ProjectLocationPresenter::class.java) {
        override fun bind(target: ProjectLocationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProjectLocationPresenter
        }

        override fun providePresenter(delegateTarget: ProjectLocationFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
