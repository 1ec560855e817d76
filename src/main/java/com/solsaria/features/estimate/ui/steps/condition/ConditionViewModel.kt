/*
 * Builds the state of a condition picker screen. loadConditions pairs the interactor's condition
 * ids with names from the map it loads and pushes the items into a StateFlow. filterConditions
 * rewrites the selection flags from typed text. selectCondition writes the choice into the
 * interactor's property details, not into the screen state. Subscriptions live in one
 * CompositeDisposable that is disposed in onCleared.
 */
package com.solsaria.features.estimate.ui.steps.condition

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonPickerItem
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class ConditionViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
) : ViewModel() {

    data class ConditionScreenState(
        val selectedCondition: String? = null,
        val conditionsList: List<CommonPickerItem> = emptyList(),
        val isContentLoaded: Boolean = false,
    )

    private val _state = MutableStateFlow(ConditionScreenState())
    val state = _state.asStateFlow()

    private val disposables = CompositeDisposable()

    init {
        loadConditions()
    }

    fun loadConditions() {
        // Content is marked unloaded before the request. Both the success and the error callback
        // set it back to true, and on error the list keeps its previous items.
        setContentLoaded(false)

        val disposable = valuationInteractor.loadConditions()
            .map { conditionMap ->
                valuationInteractor.getConditionValues().orEmpty().map { conditionItem ->
                    val conditionName = conditionMap[conditionItem] ?: conditionItem
                    CommonPickerItem(
                        id = conditionItem,
                        name = conditionName,
                        selected = (_state.value.selectedCondition == conditionItem)
                    )
                }
            }
            .subscribe({ items ->
                setContentLoaded(true)
                _state.update { it.copy(conditionsList = items) }
            }, { setContentLoaded(true) })

        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun selectCondition(condition: String) {
        val currentState = state.value
        valuationInteractor.setCurrentDetails(
            valuationInteractor.getPropertyDetails().copy(condition = condition)
        )
    }

    fun setContentLoaded(isLoaded: Boolean) {
        _state.update { it.copy(isContentLoaded = isLoaded) }
    }

    fun filterConditions(condition: String) {
        _state.update {
            // Items whose id contains the typed text stay visible
            val updatedList = it.conditionsList
                .map { item ->
                    item.copy().apply {
                        // Each item is copied before the flag is set, so items held by the
                        // previous state stay unchanged. The match is case-sensitive, and empty
                        // text selects every item; typing "go" selects the id "good" but not
                        // "poor".
                        selected = item.id.contains(condition)
                    }
                }

            it.copy(
                selectedCondition = condition,
                conditionsList = updatedList
            )
        }
    }
}
