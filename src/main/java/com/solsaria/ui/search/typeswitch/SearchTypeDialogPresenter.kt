/*
 * Turns dialog choices into a result on the bus and closes the view through its Moxy view state.
 */
package com.solsaria.ui.search.typeswitch

import com.solsaria.model.navigation.ResultBus

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SearchTypeDialogPresenter @Inject constructor(
    private val resultBus: ResultBus
) : MvpPresenter<SearchTypeDialogView>() {

    fun selectType(resultCode: Long, type: String) {
        resultBus.deliverResult(resultCode, type)
        viewState.exit()
    }

    /**
     * Cancelling only closes the view; nothing is delivered on the result bus.
     */
    fun cancel(resultCode: Long) {
        viewState.exit()
    }
}
