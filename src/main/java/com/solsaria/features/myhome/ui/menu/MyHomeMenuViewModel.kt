/*
 * Holds the menu's list state. It collects the home interactor's screen state for the view model's
 * lifetime, marks the selected search and sets the progress flag while loading. User actions go
 * out to the home interactor, the menu show/hide interactor and the coordinator, and their results
 * return only through the observed screen state.
 */
package com.solsaria.features.myhome.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.features.myhome.domain.MenuShowHideInteractor
import com.solsaria.features.myhome.domain.MyHomeScreenState
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.navigation.Coordinator
import com.valsarex.system.navigation.FlowRouter
import myhome.MyHomeInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MyHomeMenuViewModel @Inject constructor(
    private val router: FlowRouter,
    private val myHomeMenuInteractor: MyHomeInteractor,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val menuShowHideInteractor: MenuShowHideInteractor,
    private val coordinator: Coordinator
) : ViewModel() {

    data class State(
        val data: List<SearchMenuItem>,
        val isPrigress: Boolean = false
    )

    /**
     * The state starts empty and not loading until the interactor emits.
     */
    private val mutableState = MutableStateFlow(State(emptyList(), false))

    val state: StateFlow<State> = mutableState

    init {
        viewModelScope.launch {
            myHomeMenuInteractor.observeState().collect { stateChange(it) }
        }
    }

    private suspend fun stateChange(state: MyHomeScreenState) {
        val screenState = state

        val oldData = state.data.value.list // Получаем актуальные данные
        // With selectedId 5 and items 3 and 5, only item 5 becomes selected and item 3 is cleared.
        // A null selectedId keeps the flags as they came.
        val newData = screenState.selectedId?.let { selectedId ->
            oldData.map { item ->
                item.copy(isSelected = item.searchId == selectedId)
            }
        } ?: oldData // Если selectedId == null, оставляем старые данные

        // Only Status.Loading turns progress on; any other status turns it off, and the data is
        // replaced in both cases.
        mutableState.value = if (state.data.status == Status.Loading) {
            mutableState.value.copy(
                data = newData, // Используем обновлённые данные
                isPrigress = true
            )
        } else {
            mutableState.value.copy(
                data = newData, // Используем обновлённые данные
                isPrigress = false
            )
        }
    }


    fun openSearchInOmnisearch(searchId: Long) {
        // The fixed label is passed along with the id and true.
        myHomeMenuInteractor.setSaved(searchId, true, "SelectedSearchInOmnisearch")
    }

    fun addSearch() {
        coordinator.openSearch()
    }

    fun selectSearch(id: Long) {
        myHomeMenuInteractor.selectSearch(id)
        menuShowHideInteractor.show()
    }

}
