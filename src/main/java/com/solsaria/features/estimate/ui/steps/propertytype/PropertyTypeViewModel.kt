/*
 * Loads property types for a picker, keeps only those the interactor lists as options, and exposes
 * them in a state flow with a loading flag and the current selection. filterTypes changes only the
 * on-screen selection, while selectType only stores the chosen id in the interactor's property
 * details. Neither calls the other.
 */
package com.solsaria.features.estimate.ui.steps.propertytype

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

class PropertyTypeViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    data class PropertyTypeScreenState(
        val selectedPropertyType: String? = null,
        val typesList: List<CommonPickerItem> = emptyList(),
        val isContentLoaded: Boolean = false
    )

    private val mutableState: MutableStateFlow<PropertyTypeScreenState> = MutableStateFlow(PropertyTypeScreenState())
    val state: StateFlow<PropertyTypeScreenState> = mutableState.asStateFlow()

    init {
        loadTypes()
    }

    /**
     * Keeps entries whose key appears in getTypeOptions(), and drops every entry when that returns
     * null. An item starts selected when the stored selection string contains its key.
     */
    private fun Map<String, String>.toPickerItem(): List<CommonPickerItem> {
        return this
            .filter { valuationInteractor.getTypeOptions()?.contains(it.key) ?: false }
            .map {
                CommonPickerItem(
                id = it.key,
                name = it.value,
                selected = mutableState.value.selectedPropertyType?.contains(it.key) ?: false
            ) }
    }

    private fun List<CommonPickerItem>.applyToState() {
        // The flag is set in a separate update before the list, so collectors can briefly see
        // loaded with the old list.
        setLoaded(true)
        mutableState.update {
            it.copy(typesList = this)
        }
    }

    fun loadTypes() {
        // If loading fails, the flag is set to true and the previous list is kept.
        setLoaded(false)
        disposables.add(
            valuationInteractor.loadTypes()
                .map { it.toPickerItem() }
                .subscribe({ it.applyToState() },
                    { setLoaded(true) })
        )
    }

    fun setLoaded(isLoaded: Boolean) {
        mutableState.update {
            it.copy(isContentLoaded = isLoaded)
        }
    }

    fun selectType(typeId: String) {
        valuationInteractor.setCurrentDetails(
            valuationInteractor.getPropertyDetails().copy(
                propertyType = typeId
            )
        )
    }

    fun filterTypes(typeId: String) {
        // Stores typeId as the selection and rebuilds the list so each item's selected flag
        // matches it.
        mutableState.update { m ->
            m.copy(
                selectedPropertyType = typeId,
                typesList =  m.typesList.map { t ->
                    t.copy().also {
                        // Each item is copied before its selected flag changes, so items held by
                        // the previous state are not mutated. The match is by substring, so typeId
                        // "flat" also marks an id like "flat_shared".
                        it.selected = t.id.contains(typeId)
                    }

                }

            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
