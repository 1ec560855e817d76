/*
 * Delivers the chosen sort key to the result bus under the caller's result code, then asks the
 * view to close; cancelling only closes it.
 */
package com.solsaria.ui.search.sort

import com.solsaria.model.navigation.ResultBus

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SortDialogPresenter @Inject constructor(
    private val resultBus: ResultBus,
) : MvpPresenter<SortDialogView>(
){
    private var selectedSorts = mutableSetOf<String>()


    fun applySort(resultCode: Long, sort: String){
        resultBus.deliverResult(resultCode, sort)
        viewState.dismissDialog()
    }

    fun onCancel(resultCode: Long){
        viewState.dismissDialog()
    }
}
