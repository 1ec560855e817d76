/*
 * Drives the sale-timing step: on creation it loads translated selling-intent labels, turns the
 * allowed options into picker items and publishes them through a state flow. The user's picks go
 * through applyTimingFilter, which marks matching items and keeps the first pick as the selected
 * timing. commitSelectedTiming then writes that timing into the interactor's current property
 * details. The load subscription is held in a composite disposable that is released in onCleared.
 */
package com.solsaria.features.estimate.ui.steps.saletiming

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.R
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonMultiPickerItem
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SaleTimingViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    /**
     * Holds the load subscription so that it is disposed together with the view model.
     */
    private val disposables = CompositeDisposable()
    private val _state = MutableStateFlow(SaleTimingScreenState())
    val state: StateFlow<SaleTimingScreenState> = _state.asStateFlow()

    init {
        loadTimings()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadTimings() {
        // isContentLoaded stays false until onTimingsLoaded runs. On an error it is set to true and
        // the previous timingsList is kept.
        setLoading(false)
        val timingsSingle = valuationInteractor.loadSellingIntents()
            .map { translatedMap -> buildTimingItems(translatedMap) }
            .subscribe({ items -> onTimingsLoaded(items) }, { setLoading(true) })
        disposables.add(timingsSingle)
    }

    fun setLoading(isLoaded: Boolean) {
        _state.update { it.copy(isContentLoaded = isLoaded) }
    }

    /**
     * The first entry becomes selectedTiming, and an item is marked when its id contains any entry
     * as a substring. For example, ["SellAsap"] marks only the SellAsap item, while an empty list
     * clears the selection and unmarks every item.
     */
    fun applyTimingFilter(timings: List<String>) {
        _state.update { currentUiState ->
            val selectedId = timings.firstOrNull()
            val updatedItems = currentUiState.timingsList.map { item ->
                item.copy().apply { selected = timings.any { item.id.contains(it) } }
            }
            currentUiState.copy(
                selectedTiming = selectedId,
                timingsList = updatedItems
            )
        }
    }

    fun commitSelectedTiming() {
        val state = state.value

        // Only the selling intent is replaced; the other current details are kept, and a null
        // selection is stored as null.
        val updatedDetails = valuationInteractor.getPropertyDetails().copy(
            sellingIntent = state.selectedTiming
        )
        valuationInteractor.setCurrentDetails(updatedDetails)
    }

    private fun onTimingsLoaded(items: List<CommonMultiPickerItem>) {
        setLoading(true)
        _state.update { it.copy(timingsList = items) }
    }

    // Drawable resource ids of the timing icons
    private fun iconResFor(id: String) = when (id) {
        "AlreadyInSell" -> R.drawable.ic_sale_timing_already_in_sell
        "JustCurious" -> R.drawable.ic_sale_timing_just_curious
        "WantToBuy" -> R.drawable.ic_sale_timing_want_to_buy
        "SellAsap" -> R.drawable.ic_sale_timing_sell_asap
        "SellIn6To12Months" -> R.drawable.ic_sale_timing_sell_in6_to12_months
        "SellInMoreThan1Year" -> R.drawable.ic_sale_timing_sell_in_more_than1_year
        else -> R.drawable.ic_item_fallback
    }

    /**
     * Builds one item per allowed option from the selling-intent validation, or none when that
     * validation has no oneOf list. Each label falls back to the raw id when no translation
     * exists, and each icon falls back to ic_item_fallback. An item starts selected only if it
     * equals the timing already held in state, so a reload keeps the current pick marked.
     */
    private fun buildTimingItems(translatedMap: Map<String, String>): List<CommonMultiPickerItem> {
        return valuationInteractor.getSellingIntentValidation().oneOf?.map { option ->
            CommonMultiPickerItem(
                id = option,
                name = translatedMap[option] ?: option,
                iconResId = iconResFor(option),
                selected = (_state.value.selectedTiming == option)
            )
        } ?: emptyList()
    }

    /**
     * The defaults describe the screen before any load: no selection, no items and content not yet
     * loaded.
     */
    data class SaleTimingScreenState(
        val selectedTiming: String? = null,
        val timingsList: List<CommonMultiPickerItem> = emptyList(),
        val isContentLoaded: Boolean = false
    )
}
