/*
 * Shows the units of one project and records when a contact form is opened for a unit. When the
 * view model is built it subscribes to the details interactor, and each emitted ProjectDetails has
 * its units copied into the state that the UI collects. The subscription lives in a
 * CompositeDisposable, which is disposed in onCleared. The project id comes from the injected
 * ProjectId wrapper and serves as listingId.
 */
package com.solsaria.features.projects.units.standalone.single

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.toothpick.ProjectId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProjectSingleUnitViewModel @Inject constructor(
    @ProjectId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val gtmTrackingRepo: GTMTrackingRepo,
) : ViewModel() {

    /**
     * Holds the interactor subscription so that onCleared can dispose of it.
     */
    private val disposables = CompositeDisposable()

    val listingId = listingIdWrapper.value

    data class PropertiesListScreenState(
        val data: List<ListingDetails>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )

    /**
     * The state starts with null data, no loading and no error until the first details arrive.
     */
    private val _state = MutableStateFlow(PropertiesListScreenState())
    val state: StateFlow<PropertiesListScreenState> = _state.asStateFlow()

    init {
        disposables.add(
            detailsInteractor.getObservable()
                .observeOn(schedulers.io())
                .subscribe {
                    updateState(it)
                },
        )
    }

    private fun updateState(details: ProjectDetails) {
        // update makes an atomic read-modify-write, so it holds up even though emissions are
        // observed on the io scheduler rather than the main thread.
        _state.update {
            // copy replaces only data and leaves isLoading, isError and errorCode as they were;
            // units being null clears the list.
            it.copy(data = details.units)
        }
    }

    override fun onCleared() {
        // Disposing stops further emissions from writing to the state once the view model is gone.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The project id fills both listingId and projectId, and every id is sent as a string.
     */
    fun openContactForm(unitId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(
            listingId = listingId.toString(),
            screenName = "contactForm",
            projectId = listingId.toString(),
            unitId = unitId.toString(),
        )
    }
}
