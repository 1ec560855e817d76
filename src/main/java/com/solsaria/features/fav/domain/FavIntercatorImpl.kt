/*
 * Links a FavProcessor.Store state machine to a JobManager that sends favorite requests to the
 * server, and adds tracking and the first-save prompt on top. Store side effects become job
 * updates or cancels, and job progress comes back to the store as JobChange actions, so the two
 * loops feed each other. Each store state is copied into stateRelay, which serves getState and
 * observeState, while isFavorite reads store.state directly. setFavorite dispatches the change,
 * tracks it, and on an add starts a coroutine in the environment scope that may show the dialog or
 * ask for notification permission.
 */
package com.solsaria.features.fav.domain

import myhome.MyHomeInteractor
import envscope.addToDisposables
import relay.FilterRelay
import schedulers.SchedulerProvider
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.common.JobManager
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.model.entity.AuthState
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.env.CloseableCoroutineScope
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.rx.RxSchedulers
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import favprefs.FavPreferences
import search.filters.isAgentOrAccountSearch
import jobs.JobState

class FavIntercatorImpl @Inject constructor(
    private val jobManager: JobManager<ListingIdWithClass, Boolean>,
    private val schedulers: SchedulerProvider,
    private val userProfileInteractor: UserProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val eventDispatcher: EventDispatcher,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val favPreferences: FavPreferences,
    private val myHomeInteractor: MyHomeInteractor,
    private val envScopeInteractor: EnvScopeInteractor,
) : FavStore, CoroutineScope {

    /**
     * coroutineContext below hands out this scope's context, so every launch in this class runs in
     * the environment scope.
     */
    private val scope: CloseableCoroutineScope = envScopeInteractor.scope

    /**
     * Starting with a default State keeps the relay value non-null before the store emits
     * anything, which the !! in getState depends on.
     */
    private val stateRelay: FilterRelay<FavProcessor.State> =
        FilterRelay.createDefault(FavProcessor.State())
    private val store: FavProcessor.Store = FavProcessor.Store(schedulers = RxSchedulers())

    init {
        store.setStateListener(stateRelay::accept)
        store.sideEffects.subscribe { sideEffect ->
            when (sideEffect) {
                is FavProcessor.SideEffect.EnqueueJob -> {
                    // With FavJobManager, updateState first cancels any request still running for
                    // the same id, so only the latest add or remove for a listing stays in flight.
                    jobManager.updateState(
                        id = sideEffect.id,
                        newState = sideEffect.state,
                    )
                }

                is FavProcessor.SideEffect.CancelJob -> {
                    jobManager.cancelJob(id = sideEffect.id)
                }
            }
        }.addToDisposables()
        // Each job event is turned into a JobChange action, so the store learns whether the
        // request it asked for is running, done or failed.
        jobManager.observeSideEffects().subscribe { sideEffect ->
            when (sideEffect) {
                is JobManager.SideEffect.JobDone -> {
                    store.dispatch(FavProcessor.Action.JobChange(
                        id = sideEffect.id,
                        state = JobState.DONE,
                    ))
                }

                is JobManager.SideEffect.JobError -> {
                    store.dispatch(FavProcessor.Action.JobChange(
                        id = sideEffect.id,
                        state = JobState.ERROR,
                    ))
                }

                is JobManager.SideEffect.JobRunning -> {
                    store.dispatch(FavProcessor.Action.JobChange(
                        id = sideEffect.id,
                        state = JobState.RUNNING,
                    ))
                }
            }
        }.addToDisposables()
    }

    override fun getState(): FavProcessor.State {
        return stateRelay.value!!
    }

    override fun setActualList(actualList: List<FavState>) {
        store.dispatch(FavProcessor.Action.UpdateSomeRemoteItems(actualList))
    }

    override fun isFavorite(id: ListingIdWithClass): Boolean {
        // This reads store.state, not the relay, so the answer reflects the last dispatched action
        // even if the relay has not been updated yet.
        return store.state.localList.contains(id)
    }

    override fun observeState(): Observable<FavProcessor.State> {
        // hide() returns a plain Observable, so callers cannot push states into the relay, and
        // observers receive them on the main thread.
        return stateRelay.hide().observeOn(schedulers.mainThread())
    }

    override fun setFavIds(list: List<ListingIdWithClass>) {
        store.dispatch(FavProcessor.Action.UpdateFullRemoteList(list))
    }

    override fun setFavorite(id: ListingIdWithClass, newState: Boolean) {
        val setFavoriteAction = if (newState) {
            FavProcessor.Action.Add(id)
        } else {
            FavProcessor.Action.Del(id)
        }
        store.dispatch(setFavoriteAction)
        // The screen name is always "SERP", whatever screen called this method.
        gtmTrackingRepo.trackFavoriteToggle(
            listingId = id.listingId.toString(),
            listingClass = id.listingClass,
            favState = newState,
            screenName = "SERP",
        )
        if (newState) {
            // The prompt logic runs only when a listing is added, never when one is removed.
            launch {
                // The result is true only when the dialog was shown. For example, a logged-in user
                // who already has saved searches gets false, and is then asked for notification
                // permission if canEditProfile() is true.
                val showedFirstSaveSuggestion = shouldNotifySave()
                if (!showedFirstSaveSuggestion) {
                    if (userProfileInteractor.canEditProfile()) {
                        eventDispatcher.dispatch(Event.RequestNotificationPermission(NotificationsRequestTriggerType.SAVE_SEARCH))
                    }
                }
            }
        }
    }

    // Shows the save-first-search dialog at most once per user; returns true when it was shown.
    private suspend fun shouldNotifySave(): Boolean {
        // There is no dialog without a tracked search that has an id, or when that search is an
        // agent or account search.
        val searchRequest = gtmTrackingRepo.searchRequest ?: return false
        val searchId = searchRequest.searchId ?: return false
        if (searchRequest.isAgentOrAccountSearch()) return false
        val authState = userProfileInteractor.authState
        // Only these three auth states can get the dialog, and any other state falls through to
        // false.
        if (
            authState == AuthState.USER_AUTHENTICATED ||
            authState == AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE ||
            authState == AuthState.AUTHENTICATED
        ) {
            // When there is no logged-in user id, the id taken from the token is used instead.
            val userId = authInteractor.userIdIfLoggedIn ?: authInteractor.userIdFromToken
            if (userId !in favPreferences.shownForUserIds) {
                // Users who already have saved searches are not added to the set, so this check
                // runs again on their next add.
                if (myHomeInteractor.hasSavedSearches()) {
                    return false
                }
                // Adding to the set makes a new set and assigns it through the property setter, so
                // the id is written back to the preferences before the dialog event is sent.
                favPreferences.shownForUserIds += userId
                gtmTrackingRepo.trackSuggestSearchSaveModalOpen(searchId)
                eventDispatcher.dispatch(Event.ShowSaveFirstSearchDialog(searchId))
                return true
            }
        }
        return false
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
