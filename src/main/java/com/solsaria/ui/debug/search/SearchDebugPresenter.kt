/*
 * Handles the debug search screen's actions. On first attach it restores the ids switch from
 * DebugSettingsHolder and fills in the first stored search id. Later it handles the user's input:
 * it saves the switch value, leaves the flow, or opens a search by id. Opening a search uses the
 * search tab's own router, then switches the bottom navigation to that tab.
 */
package com.solsaria.ui.debug.search

import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.model.interactor.search.SearchRequestUi
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.navigation.FlowRouter
import app.di.FlowScopes
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import app.debug.ScreenFactory
import toothpick.Toothpick

@InjectViewState
class SearchDebugPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<SearchDebugView>() {

    @Inject
    lateinit var debug: DebugSettingsHolder

    fun goBack() {
        router.exitFlow()
    }

    fun toggleDebugIds(checked: Boolean) {
        // Sent through the view state so the latest value is replayed if the view is recreated.
        viewState.setDebugIdsChecked(checked)
        debug.serpShowIds = checked
    }

    fun openSearch(id: Long?) {
        // A null id, from unparseable input, ends the call without navigating.
        id ?: return
        val scope = FlowScopes.searchTabFlowScope
        // This local router belongs to the search tab scope and hides the constructor's debug-flow
        // router. Example: id 42 gives SearchRequestUi(42) and SearchBarInfo("42").
        val router = Toothpick.openScope(scope).getInstance(FlowRouter::class.java)
        val searchRequest = SearchRequestUi(id)
        val searchBarInfo = SearchBarInfo(id.toString())
        router.navigateTo(ScreenFactory.SearchScreens.searchFlowScreen(
            searchRequest,
            searchBarInfo,
            scope
        ))
        Toothpick.openScope("APP_SCOPE").getInstance(BottomNavInteractor::class.java).navigateToTab("search")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDebugIdsChecked(debug.serpShowIds)
        // If the list is empty, nothing is set and the id field keeps its text.
        debug.lastSearchIdsList.firstOrNull()?.let { viewState.setLastSearchId(it) }
    }
}
