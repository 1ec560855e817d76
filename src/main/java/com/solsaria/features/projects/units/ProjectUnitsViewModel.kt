/*
 * Exposes a project's units and summary fields to the screen as a StateFlow. The state is fed by
 * the details interactor's observable, which is subscribed on the UI scheduler at construction.
 * The subscription is held until onCleared. Navigation to a unit and lead-form tracking go through
 * the injected router and tracking repo.
 */
package com.solsaria.features.projects.units

import androidx.lifecycle.ViewModel
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.toothpick.ProjectId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProjectUnitsViewModel @Inject constructor(
    @ProjectId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: ProjectDetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope,
    private val gtmTrackingRepo: GTMTrackingRepo
) : ViewModel() {

    /**
     * Holds the details subscription so that onCleared can stop it, and the observable no longer
     * updates state after the ViewModel is cleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    data class PropertiesListScreenState(
        val data: List<ListingDetails>? = null,
        val ownership: String? = null,
        val saleStatus: String? = null,
        val rentStatus: String? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
    )

    val listingId: Long = listingIdWrapper.value
    private val mutableState = MutableStateFlow(PropertiesListScreenState())
    val state: StateFlow<PropertiesListScreenState> = mutableState.asStateFlow()

    init {
        disposables.add(detailsInteractor.getObservable()
            .observeOn(schedulers.ui())
            .subscribe {
                // Only the four display fields are replaced, so isLoading, isError and errorCode
                // keep their earlier values. Ownership names are joined with ", " and a null name
                // becomes empty, so entries named Freehold and null give "Freehold, ". A null
                // ownership list leaves ownership null.
                mutableState.update { old ->
                    old.copy(
                        data = it.units,
                        ownership = it.ownership?.joinToString(", ") { it.name.orEmpty() },
                        saleStatus = it.saleStatus?.value,
                        rentStatus = it.rentStatus?.value,
                    )
                }
            })
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun navigateToProperty(propertyId: Long) {
        // The cast needs the scope's name to be a String, or it throws ClassCastException.
        router.navigateTo(
            ScreenFactory.projectUnitScreen(
                propertyId,
                scope.name as String
            )
        )
    }

    fun trackContactForm(unitId: Long, isWide: Boolean) {
        // The listing id is passed as both the first and third arguments, around the fixed label
        // contactForm, and the unit id goes last.
        gtmTrackingRepo.trackLeadModalOpened(
            listingId.toString(),
            "contactForm",
            listingId.toString(),
            unitId.toString()
        )
    }

}
