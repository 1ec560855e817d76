/*
 * Holds the guide screen's state as a read-only StateFlow and ends the navigation flow through the
 * injected router.
 */
package com.solsaria.features.b2bdashboard.ui.switchmodeguide

import androidx.lifecycle.ViewModel
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SwitchModeGuideViewModel @Inject constructor(
    private val router: FlowRouter,
) : ViewModel() {

    data class SwitchModeGuideScreenState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
    )

    /**
     * The state starts with defaults: not loading, no error and no message. It is exposed only
     * through the read-only view below.
     */
    private val mutableState = MutableStateFlow(SwitchModeGuideScreenState())
    val state: StateFlow<SwitchModeGuideScreenState> = mutableState.asStateFlow()

    /**
     * The fragment calls this when the button is pressed on the last page.
     */
    fun onFinishClicked() {
        router.finishFlow()
    }
}
