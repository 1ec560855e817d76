/*
 * Listens to the details interactor's stream from the first view attach until destroy. It forwards
 * each ListingDetails' area info to the view, and hides the section when none of its lists has
 * items.
 */
package com.solsaria.ui.details.areas

import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class AreasPresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider
) : MvpPresenter<AreasView>() {

    private var subscription: Disposable? = null

    private fun showDetails(data: ListingDetails) {
        val areasInfo = data.areasInfo
        if (areasInfo.hasItems()) {
            viewState.showData(true, areasInfo)
        } else {
            viewState.showData(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    override fun onFirstViewAttach() {
        subscription = detailsInteractor
            .getObservable()
            .observeOn(schedulers.ui())
            .subscribe(::showDetails)
        // The section starts hidden until the first emission. AddToEndSingle keeps only the latest
        // showData for replay.
        viewState.showData(false)
    }
}
