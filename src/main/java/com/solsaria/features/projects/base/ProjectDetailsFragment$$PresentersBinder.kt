/*
 * Lets Moxy set ProjectDetailsFragment's presenter. getPresenterFields lists the one field, tagged
 * presenter. Its providePresenter builds the instance with the fragment's createPresenter, and its
 * bind stores it in target.presenter after casting to ProjectDetailsPresenter.
 */
package com.solsaria.features.projects.base

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectDetailsFragment$$PresentersBinder` : PresenterBinder<ProjectDetailsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectDetailsFragment>> {
        val presenters = ArrayList<PresenterField<in ProjectDetailsFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<ProjectDetailsFragment>("presenter", null, ProjectDetailsPresenter::class.java) {
        override fun bind(target: ProjectDetailsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProjectDetailsPresenter
        }

        override fun providePresenter(delegateTarget: ProjectDetailsFragment): MvpPresenter<*> = delegateTarget.createPresenter()
    }
}
