/*
 * Tells Moxy how to fill the fragment's presenter field. The list holds one binder, which asks the
 * fragment to build the presenter and then stores the result in that field.
 */
package com.solsaria.features.projects.amenities

import moxy.MvpPresenter

// Generated code from Moxy.

class `ProjectAmenitiesFragment$$PresentersBinder` : moxy.PresenterBinder<ProjectAmenitiesFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in ProjectAmenitiesFragment>> {
        val presenterBinders = kotlin.collections.ArrayList<moxy.presenter.PresenterField<in ProjectAmenitiesFragment>>(1)

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<ProjectAmenitiesFragment>("presenter", null, ProjectAmenitiesPresenter::class.java) {
        override fun bind(target: ProjectAmenitiesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns the fragment's
            // createPresenter result.
            target.presenter = presenter as ProjectAmenitiesPresenter
        }

        override fun providePresenter(target: ProjectAmenitiesFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
