/*
 * Subscribes to the details interactor's stream once, when the first view attaches. It then
 * forwards each listing's display price to the view state on the main scheduler, and the
 * subscription lasts until the presenter is destroyed.
 */
package com.solsaria.ui.details.price

import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class PricePresenter @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider
) : MvpPresenter<PriceView>() {

    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()

        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        disposable = detailsInteractor.getObservable()
            .observeOn(schedulers.main())
            .subscribe(this::showListingDetails)
    }

    private fun showListingDetails(listingData: ListingDetails) {
        // show is always true here, so the hide branch of showData is never reached from this
        // presenter.
        viewState.showData(true, listingData.displayPrice)
    }
}
