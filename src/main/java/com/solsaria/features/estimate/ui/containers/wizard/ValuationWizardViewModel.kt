/*
 * Holds the wizard's current screen as a StateFlow. It starts at EMPTY_WIZARD and moves to
 * CONTINUE once the event dispatcher delivers ValuationWizardClosed. The container fragment
 * collects this state to choose its launch screen. It calls navigateBack to leave the flow through
 * the router.
 */
package com.solsaria.features.estimate.ui.containers.wizard

import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import toothpick.Scope

class ValuationWizardViewModel @Inject constructor(
    private val router: FlowRouter,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val eventDispatcher: EventDispatcher,
    private val scope: Scope
) : ViewModel(), EventDispatcher.EventListener {

    private val disposables = CompositeDisposable()
    private val mutableState = MutableStateFlow(WizardScreenState())
    val state: StateFlow<WizardScreenState> = mutableState.asStateFlow()

    init {
        // Listens only for ValuationWizardClosed. It is paired with removeListener in onCleared.
        eventDispatcher.addListener(Event.ValuationWizardClosed::class, this)
    }

    /**
     * Only ValuationWizardClosed changes state. A repeated close event produces an equal state,
     * and StateFlow does not re-emit equal values.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.ValuationWizardClosed -> mutableState.update { state ->
                state.copy(screen = WizardScreenState.Screen.CONTINUE)
            }

            else -> {}
        }
    }

    override fun onCleared() {
        eventDispatcher.removeListener(this)
        disposables.dispose()
        super.onCleared()
    }

    fun navigateBack() {
        router.exitFlow()
    }

    /**
     * Being a data class, copy changes only screen and keeps the other fields. Value equality lets
     * StateFlow drop updates that change nothing.
     */
    data class WizardScreenState(
        val screen: Screen = Screen.EMPTY_WIZARD,
        val isLoading: Boolean = false,
        val isError: Boolean = false
    ) {
        enum class Screen {
            EMPTY_WIZARD,
            CONTINUE
        }
    }
}
