/*
 * Handles the sell promo pager's navigation through a flow router. Back ends the whole flow, and
 * the final page's action replaces the current screen with the sell contact form, passing on the
 * name of the injected scope.
 */
package com.solsaria.features.sell.promopages

import androidx.lifecycle.ViewModel
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import schedulers.SchedulerProvider
import app.debug.ScreenFactory

class SellPromoPagesViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val scope: Scope
) : ViewModel() {
    private val mutableState: MutableStateFlow<PromoSlidesScreenState> = MutableStateFlow(PromoSlidesScreenState())
    private val state: StateFlow<PromoSlidesScreenState> = mutableState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
    }

    fun goBack() {
        router.finishFlow()
    }

    fun openPromoScreen() {
        // The scope name is cast to String, so a scope whose name is not a String throws here.
        router.replaceScreen(ScreenFactory.EstimateScreens.sellContactFormScreen(scope.name as String))
    }

    data class PromoSlidesScreenState(
        private val isLoading: Boolean = false,
        private val isError: Boolean = false,
        private val errorCode: String? = null
    )
}
