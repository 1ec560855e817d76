/*
 * Turns menu commands from the interactor into UI events and sends back navigation to the router;
 * collection starts at construction and ends when viewModelScope is cancelled.
 */
package com.solsaria.features.myhome.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.features.myhome.domain.MenuShowHideInteractor
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MyHomeBaseViewModel @Inject constructor(
    private val router: FlowRouter,
    private val menuShowHideInteractor: MenuShowHideInteractor,
) : ViewModel() {
    sealed class UiEvent {
        object ShowMenu : UiEvent()
        object HideMenu : UiEvent()
    }

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped, and emit waits
     * for active collectors.
     */
    val uiEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow()

    init {
        viewModelScope.launch {
            menuShowHideInteractor.commands.collect(CommandCollector(this@MyHomeBaseViewModel))
        }
    }

    fun goBack() {
        router.back()
    }
}
