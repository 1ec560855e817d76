/*
 * Holds the three room counters of an estimate step (rooms, bedrooms and bathrooms) and moves them
 * in steps set by validation rules that are read from the valuation interactor on every use. The
 * screen observes `state`, changes counters through `changeCount` or seeds them with
 * `updateCounts`, and finally calls `saveCountsToDetails`. That last call copies the counters into
 * the interactor's property details and drops any value below its minimum. Missing validation
 * rules fall back to a minimum and step of 1.0.
 */
package com.solsaria.features.estimate.ui.steps.rooms

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.data.ValidationDto
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.RoomsCount
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RoomsViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableState = MutableStateFlow(RoomsScreenState())
    /**
     * Read-only view of the state; every change goes through `mutableState.update`, so concurrent
     * updates are applied atomically.
     */
    val state: StateFlow<RoomsScreenState> = mutableState.asStateFlow()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * May return null; callers then assume a minimum and step of 1.0.
     */
    fun getBedroomValidation(): ValidationDto? {
        return valuationInteractor.getBedroomsValidation()
    }

    fun getBathroomValidation(): ValidationDto? {
        return valuationInteractor.getBathroomsValidation()
    }

    fun getRoomValidation(): ValidationDto? {
        return valuationInteractor.getRoomsValidation()
    }

    /**
     * True only while the interactor reports no stored value of this kind.
     */
    fun canAddRoom(): Boolean {
        return !valuationInteractor.hasRooms()
    }

    fun canAddBathroom(): Boolean {
        return !valuationInteractor.hasBathrooms()
    }

    fun canAddBedroom(): Boolean {
        return !valuationInteractor.hasBedrooms()
    }

    // Incrementing below the minimum jumps to the minimum; decrementing from the minimum resets to zero.
    fun changeCount(isIncrement: Boolean, type: RoomType) {
        // Example with min 2 and step 0.5: from 0, increment gives 2.0, then 2.5; decrementing 2.5
        // gives 2.0, and decrementing 2.0 gives 0.0.
        when (type) {
            RoomType.ROOM -> {
                // The validation is read inside the update block, so a retried update reads it
                // again.
                mutableState.update { currentState ->
                    val step =
                        getRoomValidation()?.step?.toDouble() ?: 1.0

                    val roomCountResult = when {
                        // A null counter counts as 0.0 here, so incrementing an unset counter
                        // jumps straight to the minimum.
                        isIncrement && (currentState.roomsCounter ?: 0.0) < (getRoomValidation()?.min?.toDouble() ?: 1.0) -> {
                            getRoomValidation()?.min?.toDouble()
                        }
                        isIncrement -> {
                            // Reached only when the counter is at or above the minimum, so it is
                            // non-null here.
                            currentState.roomsCounter?.let { it + step }
                        }

                        // This uses exact double equality, so the reset to zero only fires when
                        // the counter sits exactly on the minimum.
                        !isIncrement && (currentState.roomsCounter ?: 0.0) == (getRoomValidation()?.min?.toDouble() ?: 1.0) -> {
                            0.0
                        }
                        !isIncrement -> {
                            // If the counter is null, it stays null.
                            currentState.roomsCounter?.let { it - step }
                        }

                        else -> {
                            null
                        }
                    }
                    currentState.copy(roomsCounter = roomCountResult)
                }
            }
            RoomType.BATHROOM -> {
                // Unlike the ROOM branch, the step is read once before the update, not on each
                // attempt.
                val step =
                    getBathroomValidation()?.step?.toDouble() ?: 1.0
                mutableState.update { currentState ->
                    val roomCountResult = when {
                        isIncrement && (currentState.bathRoomsCounter ?: 0.0) < (getBathroomValidation()?.min?.toDouble() ?: 1.0) -> {
                            getBathroomValidation()?.min?.toDouble()
                        }
                        isIncrement -> {
                            currentState.bathRoomsCounter?.let { it + step }
                        }

                        !isIncrement && (currentState.bathRoomsCounter ?: 0.0) == (getBathroomValidation()?.min?.toDouble() ?: 1.0) -> {
                            0.0
                        }
                        !isIncrement -> {
                            currentState.bathRoomsCounter?.let { it - step }
                        }

                        else -> {
                            null
                        }
                    }
                    currentState.copy(bathRoomsCounter = roomCountResult)
                }
            }
            RoomType.BEDROOM -> {
                val step =
                    getBedroomValidation()?.step?.toDouble() ?: 1.0
                mutableState.update { currentState ->
                    val roomCountResult = when {
                        isIncrement && (currentState.bedRoomsCounter
                            ?: 0.0) < (getBedroomValidation()?.min?.toDouble() ?: 1.0) -> {
                            getBedroomValidation()?.min?.toDouble()
                        }
                        isIncrement -> {
                            currentState.bedRoomsCounter?.let { it + step }
                        }

                        !isIncrement && (currentState.bedRoomsCounter
                            ?: 0.0) == (getBedroomValidation()?.min?.toDouble() ?: 1.0) -> {
                            0.0
                        }
                        !isIncrement -> {
                            currentState.bedRoomsCounter?.let { it - step }
                        }

                        else -> {
                            null
                        }
                    }
                    currentState.copy(bedRoomsCounter = roomCountResult)
                }
            }
        }
    }

    /**
     * A null field in `roomsCount` keeps the current counter, so partial counts never clear values
     * already shown.
     */
    fun updateCounts(roomsCount: RoomsCount) {
        mutableState.update { currentState ->
            currentState.copy(
                roomsCounter = roomsCount.rooms ?: currentState.roomsCounter,
                bedRoomsCounter = roomsCount.bedrooms ?: currentState.bedRoomsCounter,
                bathRoomsCounter = roomsCount.bathrooms ?: currentState.bathRoomsCounter
            )
        }
    }

    // Counters below their minimum are saved as unset.
    fun saveCountsToDetails() {
        // Takes one snapshot, so all three values come from the same state.
        val state = state.value
        val details = valuationInteractor.getPropertyDetails()

        // Replaces only `numberOf` in a copy of the current details; the other fields pass through
        // unchanged. For example, with min 1, a counter of 0.0 is saved as null.
        valuationInteractor.setCurrentDetails(
            details.copy(
                numberOf = RoomsCount(
                    rooms = if (state.roomsCounter == null || state.roomsCounter < (getRoomValidation()?.min?.toDouble() ?: 1.0)) null else state.roomsCounter,
                    bedrooms = if (state.bedRoomsCounter == null || state.bedRoomsCounter < (getBedroomValidation()?.min?.toDouble() ?: 1.0)) null else state.bedRoomsCounter,
                    bathrooms = if (state.bathRoomsCounter == null || state.bathRoomsCounter < (getBathroomValidation()?.min?.toDouble() ?: 1.0)) null else state.bathRoomsCounter
                )
            )
        )
    }

    companion object {
        /**
         * Selects which counter and which validation `changeCount` uses.
         */
        enum class RoomType {
            ROOM,
            BEDROOM,
            BATHROOM,
        }

    }

    /**
     * Each counter starts at 0.0, which is below the default minimum. It stays nullable, so saved
     * or incoming counts can mark it as unset.
     */
    data class RoomsScreenState(
        val roomsCounter: Double? = 0.0,
        val bedRoomsCounter: Double? = 0.0,
        val bathRoomsCounter: Double? = 0.0
    )
}
