/*
 * Keeps the living and land areas the user types as parsed numbers and writes them into the
 * interactor's property details on save. The fragment's text watchers feed raw text into the
 * update methods, and its validation reads the rules straight from ValuationInteractor through the
 * two getters.
 */
package com.solsaria.features.estimate.ui.steps.areas

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class AreasViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableState: MutableStateFlow<AreasScreenState> = MutableStateFlow(
        AreasScreenState()
    )

    private val state = mutableState.asStateFlow()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun getLandValidation(): ValidationDto = valuationInteractor.getLandAreaValidation()
    fun getLivingValidation(): ValidationDto = valuationInteractor.getLivingAreaValidation()

    /**
     * Reads the latest state and replaces only the area of the current property details, keeping
     * their other fields; null areas are saved as null.
     */
    fun saveArea() {
        val screenState = state.value
        valuationInteractor.setCurrentDetails(
            valuationInteractor.getPropertyDetails().copy(
                area = PropertyArea(
                    living = screenState.livingArea,
                    land = screenState.landArea,
                    unit = "SquareMeter"
                )
            )
        )
    }

    fun updateLandArea(area: String) {
        try {
            mutableState.update { state ->
                val landArea = if (area.isNotBlank() && area.toDouble() != 0.0) area.toDouble() else null
                state.copy(landArea = landArea)
            }
        } catch (e: Exception) {
            // nothing to do
        }
    }

    fun updateLivingArea(area: String) {
        try {
            mutableState.update { state ->
                val livingArea = if (area.isNotBlank() && area.toDouble() != 0.0) area.toDouble() else null
                state.copy(livingArea = livingArea)
            }
        } catch (e: Exception) {
            // nothing to do
        }
    }

    data class AreasScreenState(
        val livingArea: Double? = null,
        val landArea: Double? = null
    )
}
