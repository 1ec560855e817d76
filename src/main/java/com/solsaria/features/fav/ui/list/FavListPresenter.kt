/*
 * Moxy presenter for the favorites list screen. It drives a FavScreenStateMachine with refresh,
 * retry, next-page and reload requests, and turns the machine's callbacks into view-state calls,
 * mapping FavListState into FavListStateUI on the way. Errors from the machine go through
 * ErrorHandler, which supplies the message to display. A favorite toggle is tracked first, then
 * either written to the store or routed to a login or favorite bottom sheet, depending on auth
 * state. Loading starts in onFirstViewAttach, which also subscribes to connectivity,
 * regional-settings and session streams, and onDestroy tears all of these down.
 */
package com.solsaria.features.fav.ui.list

import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.logDebug
import schedulers.SchedulerProvider
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavListInteractor
import com.solsaria.features.fav.domain.FavListState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.AuthState
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpProject
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.ui.search.list.AgentBlock
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.SerpProjectItemUI
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject

@InjectViewState
class FavListPresenter @Inject constructor(
    private val listInteractor: FavListInteractor,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val favIntercator: FavStore,
    private val bottomNavInteractor: BottomNavInteractor,
    private val categoryLogicInteractor: CategoryLogicInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val coordinator: Coordinator,
    private val eventDispatcher: EventDispatcher,
    private val sessionState: SessionState,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo,
) : MvpPresenter<FavListView>() {

    /**
     * Holds the session-state subscription and is disposed in onDestroy, so it cannot take new
     * subscriptions afterwards.
     */
    private var subscriptions = CompositeDisposable()
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others, and
     * cancelling it in onDestroy stops any pending favorite toggle.
     */
    private val job = SupervisorJob()
    /**
     * The Main dispatcher means store writes and event dispatches start on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * This anonymous ScreenView is the machine's route to the screen. Each callback forwards to
     * viewState, and the error callbacks do so through errorHandler.
     */
    private val stateMachine: FavScreenStateMachine =
        FavScreenStateMachine(listInteractor, object : FavScreenStateMachine.ScreenView {
            override fun showRefreshing(show: Boolean) {
                viewState.showRefreshProgress(show)
            }

            override fun showRefreshError(show: Boolean, error: Throwable?) {
                // The view is only updated from inside the handler's callback, so both showing and
                // hiding the error depend on handleError invoking it.
                errorHandler.handleError(error) { message ->
                    viewState.showRefreshError(show, message)
                }
            }

            override fun showPageError(show: Boolean, error: Throwable?) {
                errorHandler.handleError(error) { message ->
                    viewState.showPageError(show, message)
                }
            }

            override fun showLoadError(error: Throwable) {
                errorHandler.handleError(error) { message ->
                    viewState.showErrorMessage(message)
                }
            }

            override fun showEmptyLoading(show: Boolean) {
                viewState.showEmptyProgress(show)
            }

            override fun showEmptyError(show: Boolean, error: Throwable?) {
                errorHandler.handleError(error) { message ->
                    viewState.showEmptyError(show, message)
                }
            }

            override fun showData(show: Boolean, data: FavListState?) {
                // A null domain state is passed through as a null UI state rather than an empty
                // one.
                val uiStates = data?.let { toUiState(it) }
                viewState.showData(show, uiStates)
            }

            override fun showEmptyData(show: Boolean, data: FavListState?) {
                viewState.showEmptyData(show, data?.let { toUiState(it) })
            }

            override fun showPageProgress(show: Boolean) {
                viewState.showPageProgress(show)
            }
        })

    /**
     * Passed to the connection and settings plugins for their subscriptions; onDestroy clears it
     * instead of disposing it.
     */
    private val viewSubscriptions = CompositeDisposable()

    /**
     * Every listing goes into list, project listings included, and project listings are also
     * copied into projects. For example, 3 listings of which 1 is a project give a list of 3 and
     * projects of 1.
     */
    private fun toUiState(state: FavListState): FavListStateUI {
        val list = state.list.map { toListingItemUI(it) }

        val projects = state.list
            .filter { it.isProjectListing }
            .map { toProjectItemUI(it) }

        return FavListStateUI(
            list = list,
            total = state.total,
            hasMore = state.hasMore,
            projects = projects,
        )
    }

    private fun toListingItemUI(listing: SerpListing): SerpListingItemUI {
        // The category's logic decides which agent and agency fields are kept; a flag that is off
        // nulls those fields.
        val categoryLogic = categoryLogicInteractor.buildLogic(listing.category)
        val agentName = if (categoryLogic.agentBlockOnSerp) listing.agentName else null
        val agentAvatarUrl = if (categoryLogic.agentBlockOnSerp) listing.agentAvatarUrl else null
        val isGlobalAgent = categoryLogic.agentBlockOnSerp && listing.agentIsGlobalAgent
        val agencyLogoUrl = if (categoryLogic.agencyBlockOnSerp) listing.agencyLogoUrl else null
        // An AgentBlock is built only if the name, avatar or logo survived. isGlobalAgent alone
        // never creates one. For example, with agentBlockOnSerp off and agencyBlockOnSerp on with
        // a logo, the block holds only the logo and isGlobalAgent is false.
        val agentBlock = if (agentName != null || agentAvatarUrl != null || agencyLogoUrl != null) {
            AgentBlock(
                agentName = agentName,
                agentPictureUrl = agentAvatarUrl,
                isGlobalAgent = isGlobalAgent,
                agencyLogoUrl = agencyLogoUrl
            )
        } else {
            null
        }
        return SerpListingItemUI(
            source = listing,
            listingId = listing.listingId,
            displayPrice = listing.displayPrice,
            isFavorite = listing.isFavorite,
            shortInfo = listing.shortInfo,
            imageUrl = listing.photoUrl,
            imageUrls = listing.photoUrls,
            imageCount = listing.imageCount,
            title = listing.title,
            address = listing.location,
            category = listing.category,
            agentBlock = agentBlock,
            isNew = listing.isNew,
            timeAgo = listing.timeAgo,
            listingClass = listing.listingClass
        )
    }

    /**
     * projectId falls back to listingId when absent, the same rule toProjectItemUI uses, so the
     * item and its source carry the same id.
     */
    private fun toProjectData(listing: SerpListing) = SerpProject(
        projectId = listing.projectId ?: listing.listingId,
        isFavorite = listing.isFavorite,
        photoUrl = listing.photoUrl,
        photoUrls = listing.photoUrls,
        imageCount = listing.imageCount,
        title = listing.title,
        location = listing.location,
        developerAccountId = listing.developerAccountId,
        developerLogo = listing.developerLogo,
        projectLogo = listing.projectLogo,
        isArchived = listing.isArchived,
        publicationDate = listing.publicationDate,
        publicationDuration = listing.publicationDuration,
        isNew = listing.isNew,
        timeAgo = listing.timeAgo,
        listingClass = listing.listingClass,
        units = listing.units
    )

    private fun toProjectItemUI(listing: SerpListing) =
        SerpProjectItemUI(
            source = toProjectData(listing),
            projectId = listing.projectId ?: listing.listingId,
            isFavorite = listing.isFavorite,
            imageUrl = listing.photoUrl,
            imageUrls = listing.photoUrls,
            imageCount = listing.imageCount,
            title = listing.title,
            address = listing.location,
            isNew = listing.isNew,
            timeAgo = listing.timeAgo,
            listingClass = listing.listingClass
        )

    /**
     * isFavorite is the current state and the request is its inverse. Tracking fires before the
     * auth check, so a click is tracked even when nothing is written.
     */
    fun toggleFavorite(listingIdWithClass: ListingIdWithClass, isFavorite: Boolean) {
        gtmTrackingRepo.trackFavoriteClick(
            listingId = listingIdWithClass.listingId.toString(),
            listingClass = listingIdWithClass.listingClass,
            favState = isFavorite,
            screenName = "FavoritesList"
        )
        scope.launch {
            when (userProfileInteractor.authState) {
                // Only these three states write the new favorite state to the store.
                AuthState.USER_AUTHENTICATED,
                AuthState.AUTHENTICATED,
                AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    logDebug(this, "toggle fav $listingIdWithClass -> ${!isFavorite}")
                    favIntercator.setFavorite(listingIdWithClass, !isFavorite)
                }
                // These identified states open the login sheet, carrying the resolved email and
                // the listing that was clicked.
                AuthState.USER_IDENTIFIED_BY_EMAIL,
                AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
                    eventDispatcher.dispatch(
                        Event.ShowLoginBottomSheet(
                            email = userProfileInteractor.resolveUserEmail(),
                            listingIdWithClass = listingIdWithClass
                        )
                    )
                }
                else -> {
                    // Every other auth state opens the favorite-listing sheet for this listing
                    // instead of writing anything.
                    eventDispatcher.dispatch(
                        Event.ShowFavoriteListingBottomSheet(listingIdWithClass)
                    )
                }
            }
        }
    }

    /**
     * Runs on first attach and again on every session command.
     */
    fun loadInitialState() {
        stateMachine.requestRefresh()
    }

    fun showContent() {
        stateMachine.requestRetry()
    }

    fun reload() {
        stateMachine.requestNextPage()
    }

    fun navigateBack() {
        router.goBack()
    }

    fun openListing(listingId: Long) {
        // Details open inside the favorites flow scope.
        router.navigateTo(ScreenFactory.detailsScreen(listingId, true, FlowScopes.favoritesFlowScope))
    }

    fun onContactListing(listingId: Long, isWide: Boolean) {
        // Only tracking happens here; isWide is not used.
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm")
    }

    /**
     * The listing id is sent as both the listing id and the project id.
     */
    fun onContactTour(listingId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(
            listingId = listingId.toString(),
            screenName = "contactFormTour",
            projectId = listingId.toString()
        )
    }

    fun onProjectContactTracked(projectId: Long, isWide: Boolean) {
        // The project id fills both the listing and project id fields, the same call
        // trackProjectContact makes.
        gtmTrackingRepo.trackLeadModalOpened(projectId.toString(), "contactForm", projectId = projectId.toString())
    }

    fun trackProjectContact(projectId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(projectId.toString(), "contactForm", projectId = projectId.toString())
    }

    fun openProject(projectId: Long) {
        router.navigateTo(ScreenFactory.projectDetailsScreen(projectId, FlowScopes.favoritesFlowScope))
    }

    fun onSearchClicked() {
        // Switches the bottom navigation to the tab keyed "search".
        bottomNavInteractor.navigateToTab("search")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The machine is released, view subscriptions are cleared, the session subscription is
        // disposed and the job is cancelled, so no callback or toggle reaches the view after
        // destruction.
        stateMachine.releaseState()
        viewSubscriptions.clear()
        subscriptions.dispose()
        job.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first load is requested before the streams are subscribed.
        loadInitialState()
        changeInternetAccessPlugin.observeConnection(viewSubscriptions, this::onConnectionChanged)
        changeRegionalSettingsPlugin.observeSettingsChanges(viewSubscriptions, this::resetState)
        // Observed on the main scheduler because the handler drives the state machine and, through
        // it, the view.
        subscriptions.add(sessionState.state.observeOn(schedulers.mainScheduler()).subscribe(this::onSessionCommand))
    }

    private fun onSessionCommand(command: SessionState.Cmd) {
        // Both branches reload the list; only the login branch logs.
        if (command is SessionState.Cmd.CloseSession) {
            loadInitialState()
        } else {
            logDebug(this@FavListPresenter, "SearchTabFlow -> Session login -> proceed NoItemsState")
            loadInitialState()
        }
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        // when network is available -> reload the last state
        if (isConnected) {
            // A disconnect is ignored; only regaining the connection retries.
            stateMachine.requestRetry()
        }
    }

    private fun resetState() {
        // A regional-settings change asks the machine for a reload.
        stateMachine.requestReload()
    }
}
