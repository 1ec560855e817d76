/*
 * Connects the fragment's presenter field to Moxy: the one field entry gets its instance from the
 * fragment's providePresenter, and bind writes the created or restored presenter back into the
 * fragment.
 */
package com.solsaria.ui.profile.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `LoginBrowserFragment$$PresentersBinder` : moxy.PresenterBinder<LoginBrowserFragment>() {

    inner class PresenterBinder : PresenterField<LoginBrowserFragment>(
        "presenter",
        null,
        LoginBrowserPresenter::class.java
    ) {
        override fun bind(target: LoginBrowserFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the entry declares LoginBrowserPresenter as the field's type.
            target.presenter = presenter as LoginBrowserPresenter
        }

        override fun providePresenter(delegateProvider: LoginBrowserFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LoginBrowserFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }
}
