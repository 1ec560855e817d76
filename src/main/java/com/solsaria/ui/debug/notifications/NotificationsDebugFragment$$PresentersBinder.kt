/*
 * Lets Moxy fill NotificationsDebugFragment's presenter field. getPresenterFields returns a
 * one-entry list, providePresenter asks the fragment for the instance, and bind stores that
 * instance in the field.
 */
package com.solsaria.ui.debug.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsDebugFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationsDebugFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsDebugFragment>> {
        // Capacity 1 matches the single field added below.
        val presenterFields =
            ArrayList<PresenterField<in NotificationsDebugFragment>>(
                1
            )
        val field: PresenterField<in NotificationsDebugFragment> =

            PresenterBinder()

        presenterFields.add(field)
        return presenterFields
    }

    /**
     * The name "presenter" must match the fragment field. bind casts the instance, so it must be a
     * NotificationsDebugPresenter.
     */
    inner class PresenterBinder :
        PresenterField<NotificationsDebugFragment>(
            "presenter",
            null,
            NotificationsDebugPresenter::class.java
        ) {
        override fun bind(
            target: NotificationsDebugFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as NotificationsDebugPresenter
        }

        /**
         * Creation goes through the fragment's providePresenter, so the fragment decides how the
         * instance is built.
         */
        override fun providePresenter(delegateProvider: NotificationsDebugFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
