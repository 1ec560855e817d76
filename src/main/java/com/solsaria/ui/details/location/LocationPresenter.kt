/*
 * Presents the location section of a listing's details screen and listens to the details
 * interactor's stream of ListingDetails. On first attach it shows or hides the section from each
 * update. subscribeToDetails separately forwards each update's location info to the view as a map
 * marker. Both subscriptions receive on the UI scheduler and are disposed in onDestroy. Errors
 * from either stream are passed to an empty handler.
 */
package com.solsaria.ui.details.location

import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LocationPresenter @Inject constructor(
    @ListingId
    listingIdWrapper: PrimitiveWrapper<Long>,

    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val gtmTrackingRepo: GTMTrackingRepo
) : MvpPresenter<LocationView>() {

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so the first-attach subscription can be disposed and cleared on
     * its own.
     */
    private var loadDisposable: Disposable? = null
    val listingId = listingIdWrapper.value

    fun trackContactForm(isWide: Boolean) {
        // Sends the listing id as text in both id positions, with the fixed source label
        // "contactForm".
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm", listingId.toString())
    }

    /**
     * Each call adds another subscription to disposables, so calling it twice delivers every
     * update to showMarker twice.
     */
    fun subscribeToDetails() {
        disposables.add(
            detailsInteractor.getObservable()
                .observeOn(schedulers.ui())
                .subscribe(
                    ::showMarker,
                    ::handleError
                )
        )
    }


    /**
     * Both subscription holders are released here, and nothing resubscribes after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
        loadDisposable = null

        disposables.dispose()
    }

    override fun onFirstViewAttach() {
        // This subscription is held apart from disposables and passes errors to handleError.
        loadDisposable = detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe({
                showLocationData(it)
            }, ::handleError)
        // Hides the section at once, before any details arrive, because updates are delivered
        // later on the UI scheduler.
        viewState.showData(false)
    }

    private fun showLocationData(data: ListingDetails) {
        // A listing that has only view or landscape items still counts as empty, so the section is
        // hidden for it.
        if (!data.locationInfo.isEmpty()) {
            viewState.showData(true, data.locationInfo, data.shortInfo)
        } else
            viewState.showData(false)
    }

    private fun showMarker(data: ListingDetails) {
        viewState.showMarker(data.locationInfo)
    }

    // Errors are ignored.
    private fun handleError(err: Throwable) {
    }
}
