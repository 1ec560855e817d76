/*
 * Mirrors the listing details emitted by DetailsInteractor into a read-only LiveData and holds an
 * expanded flag that starts false and flips on each toggle. The subscription opens once at
 * construction, delivers on the main scheduler so values can be set directly, and is disposed when
 * the ViewModel is cleared.
 */
package com.solsaria.ui.details.energyrating

import schedulers.SchedulerProvider
import extensions.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class EnergyRatingViewModel @Inject constructor(
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider
) : ViewModel() {

    private val mutableListing = MutableLiveData<ListingDetails>()
    val listing: LiveData<ListingDetails> = mutableListing.asLiveData()

    private val mutableExpanded = MutableLiveData<Boolean>(false)
    val expanded: LiveData<Boolean> = mutableExpanded.asLiveData()

    private val disposables = CompositeDisposable()

    init {
        // Observing on the main scheduler is required because applyDetails assigns value, which
        // LiveData accepts only on the main thread.
        disposables.add(detailsInteractor.getObservable()
            .observeOn(schedulers.main())
            .subscribe(this::applyDetails, this::onLoadError)
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun applyDetails(listing: ListingDetails) {
        mutableListing.value = listing
    }

    private fun onLoadError(e: Throwable) {
    }

    fun toggleExpanded() {
        // A null current value counts as false, so the toggle then yields true.
        mutableExpanded.value = !(expanded.value ?: false)
    }

}
