/*
 * Lets Moxy create and attach the single presenter of ProjectImageSliderFragment. The presenter
 * field asks the fragment's createPresenter for an instance, and bind then stores that instance in
 * the fragment's presenter property.
 */
package com.solsaria.features.projects.images

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProjectImageSliderFragment$$PresentersBinder` : moxy.PresenterBinder<ProjectImageSliderFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ProjectImageSliderFragment>> {
        // The capacity is 1 because the fragment declares only one injected presenter field.
        val presenters = ArrayList<PresenterField<in ProjectImageSliderFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ProjectImageSliderFragment>(
            "presenter", null, ProjectImageSliderPresenter::class.java
    ) {
        override fun bind(target: ProjectImageSliderFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the result of createPresenter, which
            // is typed ProjectImageSliderPresenter.
            target.presenter = presenter as ProjectImageSliderPresenter
        }

        public override fun providePresenter(delegateTarget: ProjectImageSliderFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
