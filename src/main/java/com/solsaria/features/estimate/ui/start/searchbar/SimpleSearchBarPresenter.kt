/*
 * Moxy presenter for the simple search bar. updateSearchQuery hands each query string straight to
 * ValuationInteractor.setTextValue with no filtering or debouncing, and onDestroy disposes the
 * held subscription when one is set. No state is pushed to the view.
 */
package com.solsaria.features.estimate.ui.start.searchbar

import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SimpleSearchBarPresenter @Inject constructor(
    private val searchRequestInteractor: SearchRequestInteractor,
    private val valuationInteractor: ValuationInteractor
) : MvpPresenter<SimpleSearchBarView>() {

    private var disposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun updateSearchQuery(it: String) {
        valuationInteractor.setTextValue(it)
    }
}
