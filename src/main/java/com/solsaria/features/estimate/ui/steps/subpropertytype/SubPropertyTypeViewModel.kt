/*
 * Drives the property sub-type step: on creation it loads translated sub-type labels, builds
 * picker items from the interactor's sub-type options and exposes them through a state flow.
 * applySelection marks exactly one item and records its id. commitSelectedType stores a given id
 * as the property sub-type in the interactor's current details. The load subscription is disposed
 * in onCleared.
 */
package com.solsaria.features.estimate.ui.steps.subpropertytype

import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.ui.steps.commonadapter.CommonPickerItem
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SubPropertyTypeViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val _state = MutableStateFlow(PropertySubTypeScreenState())
    val state: StateFlow<PropertySubTypeScreenState> = _state.asStateFlow()

    init {
        loadTypes()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadTypes() {
        // isContentLoaded stays false until onTypesLoaded runs. On an error it is set to true and
        // the previous subTypesList is kept.
        setLoading(false)
        val typesSingle = valuationInteractor.loadSubTypes()
            .map { translatedMap -> buildTypeItems(translatedMap) }
            .subscribe({ items -> onTypesLoaded(items) }, { setLoading(true) })
        disposables.add(typesSingle)
    }

    fun setLoading(isLoaded: Boolean) {
        _state.update { it.copy(isContentLoaded = isLoaded) }
    }

    /**
     * Single choice: only the item whose id equals typeId is marked, so picking a second id
     * unmarks the earlier one. An id that matches no item still becomes the selection, with
     * nothing marked.
     */
    fun applySelection(typeId: String) {
        _state.update { currentUiState ->
            val updatedItems = currentUiState.subTypesList.map { item ->
                item.copy().apply { selected = item.id == typeId }
            }
            currentUiState.copy(
                selectedSubPropertyType = typeId,
                subTypesList = updatedItems
            )
        }
    }

    /**
     * Writes the passed typeId rather than the stored selection, and replaces only the sub-type in
     * the current details.
     */
    fun commitSelectedType(typeId: String) {
        val state = state.value

        val updatedDetails = valuationInteractor.getPropertyDetails().copy(
            propertySubType = typeId
        )
        valuationInteractor.setCurrentDetails(updatedDetails)
    }

    private fun onTypesLoaded(items: List<CommonPickerItem>) {
        setLoading(true)
        _state.update { it.copy(subTypesList = items) }
    }

    /**
     * Returns no items when the interactor has no sub-type options. Labels fall back to the raw
     * option id, and the current selection stays marked across reloads because each item is
     * compared with the id already in state.
     */
    private fun buildTypeItems(translatedMap: Map<String, String>): List<CommonPickerItem> {
        return valuationInteractor.getSubtypeOptions()?.map { option ->
            CommonPickerItem(
                id = option,
                name = translatedMap[option] ?: option,
                selected = (_state.value.selectedSubPropertyType == option)
            )
        } ?: emptyList()
    }

    data class PropertySubTypeScreenState(
        val selectedSubPropertyType: String? = null,
        val subTypesList: List<CommonPickerItem> = emptyList(),
        val isContentLoaded: Boolean = false
    )
}
