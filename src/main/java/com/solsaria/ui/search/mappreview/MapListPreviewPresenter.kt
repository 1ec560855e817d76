/*
 * Drives the list preview shown over the search map. Events from the map's event bus each either
 * build a fresh interactor in the current Toothpick scope and restart a MapListStateMachine with
 * it, or dismiss the list. The machine reports progress, errors, empty and data states through its
 * listener, which forwards them to the Moxy view state. Regional-settings changes and newly opened
 * sessions reload the current machine. Favorite toggles are routed by the user's auth state, and
 * opening a listing stops any loading before navigating.
 */
package com.solsaria.ui.search.mappreview

import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.AuthState
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.map.FacetsParams
import com.solsaria.model.interactor.map.ListingsParams
import com.solsaria.model.interactor.map.MapListPreviewEvent
import com.solsaria.model.interactor.map.MapListPreviewEventBus
import com.solsaria.model.interactor.map.MapListPreviewFactesInteractor
import com.solsaria.model.interactor.map.MapListPreviewListingsInteractor
import com.solsaria.model.interactor.map.MapPreviewListState
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import inject.toothpickCreateInstance
import app.errorlog.Logger.logMessage
import app.errorlog.Logger.logThrowable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import toothpick.Scope

@InjectViewState
class MapListPreviewPresenter @Inject constructor(
    private val searchRequestHolder: SearchRequestHolder,
    private val router: FlowRouter,
    private val mapListPreviewEventBus: MapListPreviewEventBus,
    private val errorHandler: ErrorHandler,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val userProfileInteractor: UserProfileInteractor,
    private val favStore: FavStore,
    private val coordinator: Coordinator,
    private val scope: Scope,
    private val eventDispatcher: EventDispatcher,
    private val gtmTrackingRepo: GTMTrackingRepo,
) : MvpPresenter<MapListPreviewView>(){

    /**
     * Holds the event bus, regional-settings and session subscriptions started in
     * onFirstViewAttach, so one clear in onDestroy ends all of them.
     */
    private val disposables = CompositeDisposable()
    /**
     * With a SupervisorJob, a failure in one launched favorite toggle does not cancel the scope or
     * the other launches.
     */
    private val job = SupervisorJob()
    /**
     * Blocks launched here run on the main dispatcher.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The listener maps each state-machine callback onto one view method. Error callbacks pass the
     * throwable to errorHandler, which calls the lambda with its resolved value. Verbose is off.
     */
    private var stateMachine = MapListStateMachine(object : MapListStateMachine.StateMachineListener {
        override fun showRefreshing(show: Boolean) {
            viewState.showRefreshProgress(show)
        }

        override fun showRefreshError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error) {
                viewState.showPageError(show, it)
            }
        }

        override fun showPageError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error) {
                viewState.showPageError(show, it)
            }
        }

        override fun showError(error: Throwable) {
            errorHandler.handleError(error) {
                viewState.showErrorMessage(it)
            }
        }

        override fun showEmptyProgress(show: Boolean) {
            viewState.showEmptyProgress(show)
        }

        override fun showEmptyError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error) {
                viewState.showEmptyError(show, it)
            }
        }

        override fun showEmpty(show: Boolean) {
            viewState.setSetupVisible(show)
        }

        override fun showData(show: Boolean, data: MapPreviewListState?) {
            // The transaction type is read from the current search request on every call, so the
            // view gets whatever filter is active when the data arrives.
            viewState.showData(show, data, searchRequestHolder.searchRequest.filter.transactionTypeId.fromApiName())
        }

        override fun showPageProgress(show: Boolean) {
            viewState.showPageProgress(show)
        }

    }, verbose = false )


    /**
     * Each non-empty case binds the event's parameters into a child module when creating the
     * interactor. That injected instance then carries only this event's ids, and restart replaces
     * whatever the machine was loading before.
     */
    private fun handleEvent(event: MapListPreviewEvent) {
        when (event) {
            is MapListPreviewEvent.Listings -> {
                val listingIds = event.listingIds
                logMessage(this, "click on listing (total:${listingIds.size}) listingId: [${listingIds.joinToString(",")}]")
                // Event ids are converted to Long to build ListingsParams.
                val interactor = toothpickCreateInstance(scope.name, MapListPreviewListingsInteractor::class.java) { module ->
                    module.bind(ListingsParams::class.java).toInstance(ListingsParams(listingIds.map { it.toLong() }))
                }
                stateMachine.restart(interactor)
            }
            is MapListPreviewEvent.Factes -> {
                val facets = event.facetList
                // Only used for logging. For example, facets with totals 3 and 5 log "total:8".
                val totalListings = facets.sumOf { it.total }
                logMessage(this,"click on facet (total:$totalListings) placeIds: [${facets.map{ "${it.placeId}(${it.total})" }.joinToString(",")}]")
                // The facets interactor gets the place ids of all clicked facets together with the
                // map bounds from the event.
                val interactor = toothpickCreateInstance(scope.name, MapListPreviewFactesInteractor::class.java) { module ->
                    module.bind(FacetsParams::class.java).toInstance(FacetsParams(facets.map { it.placeId }, event.mapBounds))
                }
                stateMachine.restart(interactor)
            }
            is MapListPreviewEvent.OneListing -> {
                val listingId = event.listingId
                logMessage(this, "show one listing $listingId")
                // The single id is wrapped in a one-element list, so the same listings interactor
                // serves both the multi-listing and single-listing cases.
                val interactor = toothpickCreateInstance(scope.name, MapListPreviewListingsInteractor::class.java) { module ->
                    module.bind(ListingsParams::class.java).toInstance(ListingsParams(listOf(listingId.toLong())))
                }
                stateMachine.restart(interactor)
            }

            is MapListPreviewEvent.Empty -> {
                // Empty hides the list instead of restarting it with an empty query.
                stateMachine.dismiss()
            }
        }
    }


    private fun reloadState() {
        stateMachine.reload()
    }

    /**
     * Only OpenSession reloads the list; every other session command is ignored.
     */
    private fun handleSessionCommand(cmd: SessionState.Cmd) {
        when(cmd) {
            is SessionState.Cmd.OpenSession -> {
                stateMachine.reload()
            }
            else -> {
                // ignore
            }
        }

    }

    /**
     * Tracking fires first, before the auth check, so it is recorded whichever branch runs.
     * isFavorite is the current state and the store receives its negation; for example, true leads
     * to setFavorite(id, false).
     */
    fun toggleFavorite(listingId: ListingIdWithClass, isFavorite: Boolean) {
        gtmTrackingRepo.trackFavoriteClick(listingId.listingId.toString(), listingId.listingClass,isFavorite, "SERPMap")
        coroutineScope.launch {
            // Auth state is read inside the coroutine at the time the click is handled.
            val state = userProfileInteractor.authState
            when(state) {
                AuthState.AUTHENTICATED,
                AuthState.USER_AUTHENTICATED,
                AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    logMessage(this, "toggle fav $listingId -> ${!isFavorite}")
                    favStore.setFavorite(listingId, !isFavorite)
                }
                // Users identified only by email or URL token are shown the login sheet, prefilled
                // with the resolved email and carrying the listing.
                AuthState.USER_IDENTIFIED_BY_EMAIL,
                AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
                    eventDispatcher.dispatch(
                        Event.ShowLoginBottomSheet(email = userProfileInteractor.resolveUserEmail(), listingIdWithClass = listingId)
                    )
                }
                else -> {
                    // Any other auth state gets the favorite-listing bottom sheet instead of a
                    // store change.
                    eventDispatcher.dispatch(Event.ShowFavoriteListingBottomSheet(listingId))
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes every subscription added in onFirstViewAttach, so bus and plugin
        // callbacks stop reaching this presenter.
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Bus errors are only logged; handleEvent runs for each emitted event.
        disposables.add(mapListPreviewEventBus.events.subscribe(
            { handleEvent(it) },
            { logThrowable(this, it)  }
        ))

        // The plugins add their subscriptions to the shared disposables, so onDestroy clears them
        // along with the bus subscription.
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            reloadState()
        }

        changeSessionPlugin.observeSessionState(disposables){
            handleSessionCommand(it)
        }
    }

    fun openListing(id: Long, isProject: Boolean) {
        // Loading is cancelled before navigation so the list does not keep updating behind the
        // opened screen.
        stateMachine.cancel()
        if (isProject) {
            coordinator.openAgentListings(id)
        } else {
            // The agency search button is shown only when the search filter has no accountId.
            // isSell is true for any transaction type other than Rent.
            coordinator.openListingSearch(
                id,
                showAgencySearchButton = searchRequestHolder.searchRequest.filter.accountId == null,
                isSell = searchRequestHolder.searchRequest.filter.transactionTypeId.fromApiName() != TransactionType.Rent
            )

        }
    }

    /**
     * Paging is delegated to the state machine, which tracks the current interactor and page.
     */
    fun loadNextPage() {
        stateMachine.loadNextPage()
    }

}
