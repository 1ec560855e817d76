/*
 * Moxy presenter binder for LogsDebugFragment with a single presenter field, which gets its
 * presenter from the fragment's providePresenter and assigns it to the fragment's presenter
 * property.
 */
package com.solsaria.ui.debug.logs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LogsDebugFragment$$PresentersBinder` : moxy.PresenterBinder<LogsDebugFragment>() {

    inner class PresenterBinder : PresenterField<LogsDebugFragment>(
        "presenter",
        null,
        LogsDebugPresenter::class.java
    ) {

        override fun bind(target: LogsDebugFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter below returning a LogsDebugPresenter.
            target.presenter = presenter as LogsDebugPresenter
        }

        override fun providePresenter(target: LogsDebugFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LogsDebugFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
