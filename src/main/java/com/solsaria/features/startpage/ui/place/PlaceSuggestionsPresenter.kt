/*
 * Presents place suggestions and the saved-search menu to a Moxy view. Query text from the search
 * request stream goes to a state machine, which builds suggestions and reports back through an
 * anonymous view controller. Menu state from the home interactor is collected into a local state
 * flow and drawn by renderState. Both subscriptions start in onFirstViewAttach and end in
 * onDestroy, which disposes the Rx subscription, releases the state machine and cancels the
 * coroutine job; the remaining public methods pass user actions on to interactors.
 */
package com.solsaria.features.startpage.ui.place

import myhome.MyHomeInteractor
import schedulers.SchedulerProvider
import app.errorlog.logDebug
import com.solsaria.R
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.myhome.domain.MenuData
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor
import com.solsaria.features.startpage.domain.PlaceSuggestionsStateMachine
import com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.features.startpage.domain.interactors.RecentSearchesInteractor
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class PlaceSuggestionsPresenter @Inject constructor(
    private val placeSuggestionInteractor: PlaceSuggestionInteractor,
    private val searchRequestInteractor: SearchRequestInteractor,
    private val recentSearchesInteractor: RecentSearchesInteractor,
    private val errorHandler: ErrorHandler,
    private val schedulers: SchedulerProvider,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val myHomeMenuInteractor: MyHomeInteractor,
    private val searchDeleteInteractor: SearchDeleteInteractor,
    private val eventDispatcher: EventDispatcher,
    private val userProfileInteractor: UserProfileInteractor,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val regionalSettingsHolder: RegionalSettingsHolder
) : MvpPresenter<PlaceSuggestionsView>() {

    /**
     * Kept so onDestroy can dispose of the query subscription and clear it.
     */
    private var suggestionsDisposable: Disposable? = null
    /**
     * A SupervisorJob stops one failed launch, such as a deletion, from cancelling the menu
     * collector that runs alongside it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Starts with an empty list that is not in progress, so a render before the first menu state
     * shows no items.
     */
    private val mutableState = MutableStateFlow(State(emptyList()))
    private val state: StateFlow<State> = mutableState

    data class State(
        val data: List<SearchMenuItem>,
        val isProgress: Boolean = false
    )

    /**
     * The state machine gets the recent-searches and place-search calls as lambdas, and this
     * object maps its callbacks onto the view.
     */
    private val stateMachine =
        PlaceSuggestionsStateMachine(
            getRecentSearches = { recentSearchesInteractor.fetchRecentSearches() },
            getPlaceSuggestons = { placeSuggestionInteractor.searchPlaces(it) },
            viewController = object : PlaceSuggestionsStateMachine.PlaceSuggestionsView {
                override fun showPlaceSuggestions(data: List<PredictionUI>) {
                    viewState.showPlaceSuggestions(data)
                }

                // Cached suggestions are sent to the view's progress variant rather than to
                // showPlaceSuggestions.
                override fun showCachedPlaceSuggestions(data: List<PredictionUI>) {
                    viewState.showPlaceSuggestionsProgress(data)
                }

                override fun showError(e: Throwable) {
                    // The error handler decides what is shown and passes it to the view through
                    // the lambda.
                    errorHandler.handleError(e) {
                        viewState.showError(it)
                    }
                }

                override fun showProgress() {
                    viewState.showEmptyProgress()
                }

                override fun showEmpty() {
                    viewState.showEmptyPlaceSuggestions()
                }

                // The recent-search strings are ignored, and the current menu state is drawn in
                // their place.
                override fun showRecentSearches(data: List<String>) {
                    renderState()
                }
            }
        )

    private fun submitQuery(data: String) {
        stateMachine.onTextChanged(data)
    }

    private fun renderState() {
        state.value.let {
            // While the menu is loading, the stored list is hidden behind the progress display.
            if (it.isProgress) {
                viewState.showEmptyProgress()
            } else {
                // The currency is read from settings on every render, so a change applies at the
                // next render.
                viewState.showSearchesData(it.data, regionalSettingsHolder.settings.currencyCode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is cleared first, so no query reaches the state machine after it has
        // been released.
        suggestionsDisposable?.dispose()
        suggestionsDisposable = null

        stateMachine.release()
        job.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Queries are moved to the main thread before they reach the state machine, because its
        // callbacks touch the view.
        suggestionsDisposable = searchRequestInteractor.queryStream.observeOn(schedulers.mainThread())
            .subscribe { submitQuery(it) }
        scope.launch {
            myHomeMenuInteractor.observeState().collect { screenState ->
                var list = (screenState.data.value as MenuData).list

                // Suppose selectedId is 5 and the items have ids 3 and 5: only item 5 gets
                // isSelected true and item 3 gets false. When selectedId is null, the flags are
                // kept as delivered.
                if (screenState.selectedId != null) {
                    list = list.map {
                        it.copy(
                            isSelected = it.searchId == screenState.selectedId
                        )
                    }
                }

                // The list is stored in both branches, and only isProgress differs, so the data is
                // already in place when loading ends.
                if (screenState.data.status == Status.Loading) {
                    mutableState.value = mutableState.value.copy(
                        data = list,
                        isProgress = true
                    )
                    renderState()
                } else {
                    mutableState.value = mutableState.value.copy(
                        data = list,
                        isProgress = false
                    )
                    renderState()
                }
            }
        }
        // Empty text puts the state machine in its no-query state when the view first appears.
        stateMachine.onTextChanged("")
    }

    fun onPredictionClick(predictionUI: PredictionUI) {
        logDebug(this, "clickToPlaceId ${predictionUI.placeId}")
        // The place id and its main text are passed together, so the selection carries a display
        // title.
        searchRequestInteractor.selectPlace(predictionUI.placeId, predictionUI.mainText)
    }

    fun onSavedSearchClick(search: SearchMenuItem) {
        logDebug(this, "savedSearchClick ${search.searchId}")
        // The menu marks the search as selected before it starts, so the next menu state
        // highlights it.
        myHomeMenuInteractor.selectSearch(search.searchId)
        searchRequestInteractor.startSearch(
            searchId = search.searchId,
            searchTitle = search.title,
            trType = search.trType,
            placeId = search.placeId,
            filter = search.filter
        )
    }

    // Returns false when the user is identified and the view has been updated, true otherwise.
    suspend fun showUserInfoIfIdentified(): Boolean {
        // Both user methods return false only after the view has been given the resolved email.
        if (userProfileInteractor.authState.isIdentified) {
            viewState.showExistingUserLogin(userProfileInteractor.resolveUserEmail())
            return false
        }
        return true
    }

    // Returns false when the user is identified and the view has been updated, true otherwise.
    suspend fun showUserMenuIfIdentified(): Boolean {
        if (userProfileInteractor.authState.isIdentified) {
            viewState.showExistingUserLoginForRename(userProfileInteractor.resolveUserEmail())
            return false
        }
        return true
    }

    /**
     * Imperial units follow the US flag of the current regional settings, which is read on each
     * call.
     */
    fun isImperialUnits() =
        regionalSettingsHolder.settings.isUs


    fun deleteMyHomeItem(searchId: Long) {
        myHomeMenuInteractor.removeSearch(searchId)
    }

    fun deleteSearch(search: SearchMenuItem) {
        // Each step waits for the previous one: the remote delete is awaited first, and only then
        // are the menu entry, saved flag, event, notification and menu refresh updated. If any
        // step throws, the steps after it are skipped.
        scope.launch {
            // Everything inside runs on the IO dispatcher, including the event dispatch and the
            // notification; the error handling in the catch block runs back on Main.
            try { withContext(Dispatchers.IO) {
                searchDeleteInteractor.deleteSearch(search.searchId).await()
                myHomeMenuInteractor.removeSearch(search.searchId)
                savedSearchControlInteractor.setSaved(
                    search.searchId,
                    false,
                    "SelectedSearchInOmnisearch"
                )
                eventDispatcher.dispatch(Event.SearchDeleted(search.searchId))
                notifier.postText(
                    resourceManager.getFormattedString(
                        R.string.save_saveds_search_deleted_notificaton,
                        search.title
                    )
                )
                myHomeMenuInteractor.refreshMenu()
            } } catch (e: Exception) {
                // Cancellation is rethrown so that a job cancelled by onDestroy is not reported to
                // the user as an error.
                if (e is CancellationException) throw e
                errorHandler.handleError(e) { viewState.showError(it) }
            }
        }
    }

    fun onSearchSelected(search: SearchMenuItem) {
        // The search is marked saved with the same source label that deleteSearch uses to unmark
        // it, and the save is then tracked under the "SERP" label.
        myHomeMenuInteractor.setSaved(
            search.searchId, true, "SelectedSearchInOmnisearch"
        )
        gtmTrackingRepo.trackSaveSearch(
            search.searchId.toString(), "SERP"
        )
    }
}
