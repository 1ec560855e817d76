/*
 * Passes listing details from the interactor's stream to the amenities view, switching to the UI
 * scheduler before touching view state. On the first attach the view is told to hide, and each
 * later emission shows or hides the amenities. The subscription is kept until the presenter is
 * destroyed.
 */
package com.solsaria.ui.details.amenities

import schedulers.SchedulerProvider
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class AmenitiesPresenter @Inject constructor(
        private val detailsInteractor: DetailsInteractor,
        private val schedulers: SchedulerProvider
) : MvpPresenter<AmenitiesView>() {

    private var disposable: Disposable? = null

    private fun showAmenities(data: ListingDetails) {
        // An empty item list hides the section instead of showing it blank.
        if (!data.amenitiesInfo.items.isEmpty()) {
            viewState.showData(true, data.amenitiesInfo)
        } else {
            viewState.showData(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    override fun onFirstViewAttach() {
        disposable = detailsInteractor.getObservable()
                .observeOn(schedulers.ui())
                .subscribe { showAmenities(it) }
        viewState.showData(false)
    }
}
