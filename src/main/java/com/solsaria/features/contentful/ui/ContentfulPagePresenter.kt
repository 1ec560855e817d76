/*
 * Drives the page: when a view first attaches it sends the injected PlacesListModule with show set
 * to true, and it forwards reference taps to the Coordinator.
 */
package com.solsaria.features.contentful.ui

import com.solsaria.features.contentful.domain.PlacesListModule
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.model.navigation.Coordinator
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ContentfulPagePresenter @Inject constructor(
    private val data: PlacesListModule,
    private val coordinator: Coordinator
) : MvpPresenter<ContentfulPageView>() {

    private var disposable: Disposable? = null

    fun openReference(reference: SearchReference) {
        coordinator.openSearchFromReference(reference)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        // Runs once per presenter, so the data is sent a single time; the view state replays it to
        // views that attach later.
        viewState.showData(true, data)
    }
}
