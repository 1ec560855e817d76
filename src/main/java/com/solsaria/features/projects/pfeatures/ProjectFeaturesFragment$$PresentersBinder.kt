/*
 * Supplies Moxy with ProjectFeaturesFragment's single presenter field; being internal, the binder
 * is visible only inside its module. The fragment's providePresenter creates the
 * ProjectFeaturesPresenter, and bind casts it and stores it in target.presenter.
 */
package com.solsaria.features.projects.pfeatures

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `ProjectFeaturesFragment$$PresentersBinder` : PresenterBinder<ProjectFeaturesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectFeaturesFragment>> {
        val presenters = ArrayList<PresenterField<in ProjectFeaturesFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<ProjectFeaturesFragment>("presenter", null, ProjectFeaturesPresenter::class.java) {
        override fun bind(target: ProjectFeaturesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProjectFeaturesPresenter
        }

        override fun providePresenter(delegateTarget: ProjectFeaturesFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
