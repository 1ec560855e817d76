/*
 * Turns the details interactor's Rx stream into LiveData for the inspections screen, and sends
 * lead-form tracking events. The subscription starts in init, so details begin flowing as soon as
 * the view model is built. Values are published with postValue, so they can arrive on whatever
 * thread the scheduler uses. The subscription is disposed in onCleared.
 */
package com.solsaria.ui.details.inspectionsauctions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import extensions.asLiveData
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class InspectionsViewModel @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val gtmTrackingRepo: GTMTrackingRepo
) : ViewModel() {

    /**
     * The listing id comes from the injected scope wrapper and is used for the lead forms and for
     * tracking.
     */
    val listingId = listingIdWrapper.value
    private val detailsLiveData = MutableLiveData<ListingDetails>()
    val details: LiveData<ListingDetails> = detailsLiveData.asLiveData()

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            detailsInteractor
                .getObservable()
                .observeOn(schedulers.scheduler())
                .subscribe(::publishDetails)
        )
    }
    private fun publishDetails(data: ListingDetails) {
        // postValue hands the value to the main thread; if several values are posted before it
        // runs, only the last one reaches observers.
        detailsLiveData.postValue(data)
    }

    override fun onCleared() {
        // Disposing stops interactor emissions from posting into a view model that has been
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun trackContactFormTour(isMediumScreen: Boolean) {
        // The listing id is sent as a string in two of the three arguments, with a fixed event
        // label between them.
        gtmTrackingRepo.trackLeadModalOpened(
            listingId.toString(),
            "contactFormTour",
            listingId.toString()
        )
    }
}
