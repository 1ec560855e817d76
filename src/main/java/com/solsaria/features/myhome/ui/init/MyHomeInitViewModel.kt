/*
 * Turns the screen status from the interactor into three UI states: loading, loaded and error with
 * a user message. The init block starts observing the status and then requests a load. retry asks
 * the interactor to load again, and navigateNext goes back through the router.
 */
package com.solsaria.features.myhome.ui.init

import myhome.MyHomeInteractor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.features.myhome.domain.Status
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MyHomeInitViewModel @Inject constructor(
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val myHomeInteractor: MyHomeInteractor,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        object Loaded : State()
        data class Error(val errorMsg: UserErrorMessage) : State()
    }

    /**
     * Starts as Loading, so the progress view shows before the interactor emits anything.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Loading)

    val state: StateFlow<State> = mutableState

    init {
        viewModelScope.launch {
            myHomeInteractor.observeScreenState().collect {
                // Any status other than Loading or Error is treated as Loaded.
                when (val status = it.data.status) {
                    Status.Loading -> mutableState.value = State.Loading
                    is Status.Error -> {
                        // The state changes only if the error handler calls back with a message,
                        // and the text shown comes from that handler.
                        errorHandler.handleError(status.throwable) { errorMsg ->
                            mutableState.value = State.Error(errorMsg)
                        }
                    }

                    else -> mutableState.value = State.Loaded
                }
            }
        }
        // Loading starts as soon as the view model is created; retry repeats this same call.
        myHomeInteractor.load()
    }

    fun navigateNext() {
        router.back()
    }

    fun retry() {
        myHomeInteractor.load()
    }
}
