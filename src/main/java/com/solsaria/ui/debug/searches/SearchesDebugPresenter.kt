/*
 * Runs the debug actions for the searches screen. Search updates launch as coroutines in the scope
 * borrowed from EnvScopeInteractor, so their lifetime follows that scope and not this presenter.
 * Clearing the home cache is a plain synchronous call, and goBack leaves the flow through the
 * injected router.
 */
package com.solsaria.ui.debug.searches

import myhome.MyHomeInteractor
import com.solsaria.features.savedsearch.domain.SearchesUpdateInteractor
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SearchesDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val searhcesUpdateInteractor: SearchesUpdateInteractor,
    private val myHomeInteractor: MyHomeInteractor,
    private val envScopeInteractor: EnvScopeInteractor
) : MvpPresenter<SearchesDebugView>(), CoroutineScope {

    @Inject
    lateinit var debug: DebugSettingsHolder

    /**
     * Read once at construction; coroutineContext hands back this scope's context, so every launch
     * below runs there.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun clearHomeCache() {
        myHomeInteractor.clear()
    }

    fun refreshSearches() {
        launch {
            searhcesUpdateInteractor.refreshSearches()
        }
    }

    /**
     * Despite its name, this asks the interactor to reload searches, inside the same shared scope
     * as refreshSearches.
     */
    fun clearSavedSearches() {
        launch {
            searhcesUpdateInteractor.reloadSearches()
        }
    }

    fun goBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
