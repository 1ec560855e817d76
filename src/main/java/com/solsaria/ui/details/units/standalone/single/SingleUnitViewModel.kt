package com.solsaria.ui.details.units.standalone.single

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the unit list of the current listing for the single-unit screen and exposes it to the UI
 * as a StateFlow.
 */
class SingleUnitViewModel @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val listingId = listingIdWrapper.value

    // Private mutable StateFlow that can only be updated within the ViewModel
    private val mutableState = MutableStateFlow(PropertiesListScreenState())

    // Public state flow that the UI collects
    val state: StateFlow<PropertiesListScreenState> = mutableState.asStateFlow()

    /**
     * The subscription lives until onCleared, and each emission runs applyDetails on the UI
     * scheduler.
     */
    init {
        disposables.add(
            detailsInteractor.getObservable()
                .observeOn(schedulers.ui())
                .subscribe(::applyDetails)
        )
    }

    // Only the unit list changes; loading and error fields keep their current values.
    private fun applyDetails(details: ListingDetails) {
        // update retries the lambda if another writer changed the state in the meantime, so the
        // lambda must stay free of side effects.
        mutableState.update { old ->
            old.copy(
                data = details.units
            )
        }
    }

    /**
     * Disposing here stops further emissions from reaching a ViewModel that has been cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Immutable UI state of the units screen: the loaded units plus loading and error fields.
     */
    data class PropertiesListScreenState(
        val data: List<ListingDetails>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null
    )
}
