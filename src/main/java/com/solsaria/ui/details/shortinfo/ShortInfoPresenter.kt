/*
 * Forwards each ListingDetails emitted by DetailsInteractor to the view's showData on the UI
 * scheduler, and records lead modal openings. The subscription starts in onFirstViewAttach and is
 * disposed in onDestroy, so it lasts as long as the presenter, not any single view.
 */
package com.solsaria.ui.details.shortinfo

import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import schedulers.SchedulerProvider

@InjectViewState
class ShortInfoPresenter @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<ShortInfoView>() {

    private var subscription: Disposable? = null

    /**
     * Unwrapped once at construction; the fragment reads it to open the lead request screens.
     */
    val listingId: Long = listingIdWrapper.value

    private fun showDetails(data: ListingDetails) {
        viewState.showData(data.shortInfo)
    }

    /**
     * Logs the listing id as a string in both the first and third arguments, with the fixed form
     * name contactForm.
     */
    fun trackContactClick(isWide: Boolean){

        //DataTracking
        gtmTrackingRepo.trackLeadModalOpened(
            listingId.toString(),
            "contactForm",
            listingId.toString(),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    override fun onFirstViewAttach() {
        subscription = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe(::showDetails)
    }
}
