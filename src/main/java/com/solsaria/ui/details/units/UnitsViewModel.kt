/*
 * Exposes a listing's units to a screen as a StateFlow and sends taps on a unit to that unit's
 * display screen. On construction it subscribes to the details interactor's observable and moves
 * delivery to the main scheduler. It copies each emission's units into the state and leaves the
 * other fields as they were. The subscription is held in a CompositeDisposable that onCleared
 * disposes. Opening a unit passes this view model's Toothpick scope name as the new screen's
 * parent scope.
 */
package com.solsaria.ui.details.units

import androidx.lifecycle.ViewModel
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.toothpick.ListingId
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import toothpick.Scope
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

class UnitsViewModel @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope
) : ViewModel() {

    private val listingId = listingIdWrapper.value
    private val disposables = CompositeDisposable()

    /**
     * data stays null until the first details emission arrives, so null means nothing has been
     * received yet rather than an empty list.
     */
    private val mutableState = MutableStateFlow(PropertiesListScreenState())
    val state: StateFlow<PropertiesListScreenState> = mutableState.asStateFlow()

    init {
        disposables.add(
            detailsInteractor.getObservable()
                .observeOn(schedulers.main())
                .subscribe { details ->
                    mutableState.update { state -> state.copy(data = details.units) }
                }
        )
    }

    override fun onCleared() {
        // Disposing before super stops any later emission from writing to the state of a cleared
        // view model.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The tapped unit's id becomes the new screen's listingId. The `as String` cast throws if the
     * scope's name is not a String.
     */
    fun openUnit(propertyId: Long) {
        router.navigateTo(
            ScreenFactory.unitDisplayScreen(
                listingId = propertyId,
                parentScope = scope.name as String
            )
        )
    }

    /**
     * This view model only ever writes data; isLoading, isError and errorCode keep their defaults
     * here.
     */
    data class PropertiesListScreenState(
        val data: List<ListingDetails>? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null
    )
}
