/*
 * Connects CategoryDebugFragment to its single presenter for Moxy: one PresenterField, tagged
 * "presenter", describes the field, obtains the instance through the fragment's own provider
 * method, and writes it back into the fragment's presenter property.
 */
package com.solsaria.ui.debug.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoryDebugFragment$$PresentersBinder` : moxy.PresenterBinder<CategoryDebugFragment>() {
    inner class PresenterBinder : PresenterField<CategoryDebugFragment>(
        "presenter",
        null,
        CategoryDebugPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter below always supplies a CategoryDebugPresenter.
         */
        override fun bind(target: CategoryDebugFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CategoryDebugPresenter
        }

        override fun providePresenter(delegateTarget: CategoryDebugFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CategoryDebugFragment>> {
        return mutableListOf<PresenterField<in CategoryDebugFragment>>(
            PresenterBinder()
        )
    }
}
