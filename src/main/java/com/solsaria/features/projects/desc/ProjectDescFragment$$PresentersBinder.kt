/*
 * Moxy uses this binder to fill ProjectDescFragment's presenter field. A new instance comes from
 * the fragment's providePresenter, and bind casts it to ProjectDescPresenter, the class the field
 * is registered with, before assigning it. The list holds exactly one field.
 */
package com.solsaria.features.projects.desc

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectDescFragment$$PresentersBinder` : PresenterBinder<ProjectDescFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectDescFragment>> {
        val presenters = ArrayList<PresenterField<in ProjectDescFragment>>(1)
        presenters.add(PresenterHolder())
        return presenters
    }

    inner class PresenterHolder : PresenterField<ProjectDescFragment>("presenter", null, ProjectDescPresenter::class.java) {
        override fun bind(target: ProjectDescFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProjectDescPresenter
        }

        override fun providePresenter(delegateTarget: ProjectDescFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
