/*
 * Gives Moxy the transaction-type bottom sheet's single presenter. The binder asks the sheet's
 * createPresenter for an instance, and bind casts it into the sheet's presenter property.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TransactionTypeFilterBSheetFragment$$PresentersBinder` : moxy.PresenterBinder<TransactionTypeFilterBSheetFragment>() {

    inner class PresenterBinder : PresenterField<TransactionTypeFilterBSheetFragment>("presenter", null, TransactionTypeFilterPresenter::class.java) {

        override fun bind(target: TransactionTypeFilterBSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TransactionTypeFilterPresenter
        }

        override fun providePresenter(delegateProvider: TransactionTypeFilterBSheetFragment): MvpPresenter<*> {
            return delegateProvider.createPresenter()
        }

    }

    /**
     * Returns a new one-element list on each call. The binder keeps no state of its own.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in TransactionTypeFilterBSheetFragment>> = mutableListOf(
        PresenterBinder()
    )
}
