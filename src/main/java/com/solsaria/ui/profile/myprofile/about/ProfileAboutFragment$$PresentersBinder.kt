/*
 * Connects ProfileAboutFragment to its presenter for Moxy. getPresenterFields returns one binder,
 * providePresenter leaves creation to the fragment, and bind writes the result into the fragment's
 * presenter property.
 */
package com.solsaria.ui.profile.myprofile.about

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public open class `ProfileAboutFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileAboutFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in ProfileAboutFragment>> {
        // A capacity of 1 matches the single binder added below.
        val presenterFields: MutableList<PresenterField<in ProfileAboutFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    public open inner class PresenterBinder : PresenterField<ProfileAboutFragment>("presenter", null,
            ProfileAboutPresenter::class.java) {
        public override fun bind(target: ProfileAboutFragment, presenter: MvpPresenter<*>): Unit {
            // Throws ClassCastException if anything other than a ProfileAboutPresenter arrives.
            // The class given to the binder's constructor declares that type.
            target.presenter = (presenter as ProfileAboutPresenter)
        }

        public override fun providePresenter(delegated: ProfileAboutFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter comes from
            // the Toothpick scope.
            return delegated.providePresenter()
        }
    }
}
