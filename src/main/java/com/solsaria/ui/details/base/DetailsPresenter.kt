/*
 * Presenter for a listing details screen. It drives a DetailsStateMachine that loads data from the
 * network, the details cache and the search-results cache. An adapter object turns each
 * state-machine state into calls on the Moxy viewState and passes the shown data to
 * detailsInteractor.publishDetails. Once the first view attaches, a subscription to
 * detailsInteractor.getObservable() updates the favorite icon and title, and connectivity and
 * regional-settings plugins feed cancel and refresh calls into the state machine. Favorite toggles
 * run in a main-thread coroutine and branch on the user's auth state, and onDestroy tears all of
 * this down.
 */
package com.solsaria.ui.details.base

import app.debug.ScreenFactory
import app.errorlog.Logger
import schedulers.SchedulerProvider
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.entity.AuthState
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.toothpick.IsSellListing
import com.solsaria.toothpick.ListingId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DetailsPresenter @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    @IsSellListing isSellListingWrapper: PrimitiveWrapper<Boolean>,
    private var globalStateController: GlobalStateController,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val bottomNavInteractor: BottomNavInteractor,
    private val favIntercator: FavStore,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter,
    private val detailsInteractor: DetailsInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val categoryLogicInteractor: CategoryLogicInteractor,
    private val debug: DebugSettingsHolder,
    private val scope: Scope,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val eventDispatcher: EventDispatcher,
) : MvpPresenter<IDetailsView>() {

    /**
     * Last details received from the state machine; it stays null until the first showData,
     * showPreview or showCached, and openAgentProfile and trackShare read it.
     */
    private var listingDetails: ListingDetails? = null

    /**
     * Holds the getObservable() subscription separately from disposables; onDestroy disposes it
     * and sets it to null.
     */
    private var detailsSubscription: Disposable? = null

    private val listingId = listingIdWrapper.value

    /**
     * Starts as the injected value and is overwritten from the loaded data by showData and
     * showCached; onFirstViewAttach uses the injected value to set the tour button before any data
     * arrives.
     */
    private var isSellListing: Boolean = isSellListingWrapper.value

    /**
     * With a SupervisorJob, a failure in one launched coroutine does not cancel its siblings;
     * onDestroy cancels the whole job.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * The three lambdas supply the remote, details-cache and search-cache sources, and the object
     * below receives every state the machine enters.
     */
    private val stateMachine: DetailsStateMachine<ListingDetails> = DetailsStateMachine(
        getFromRemote = { detailsInteractor.fetchDetails() },
        getFromDetailsCache = { detailsInteractor.getCachedDetails() },
        getFromSerpCache = { detailsInteractor.getCachedSerpListing() },
        viewController = object : DetailsStateMachine.DetailsView<ListingDetails> {
            override fun setLoading(loading: Boolean) {
                viewState.showRefreshProgress(loading)
            }

            override fun showEmpty() {
                viewState.showEmptyProgress()
            }

            override fun showError(e: Throwable) {
                errorHandler.handleError(e) { viewState.showErrorMessage(it) }
            }

            // Full remote data: it marks needFullRefresh and shows the CTA module. The tour button
            // appears only for sell listings whose class is "PropertyListing" or "Listing", so a
            // sell "Listing" shows it and a non-sell listing hides it.
            override fun showData(data: ListingDetails) {
                setDetails(data)
                data.needFullRefresh = true
                viewState.showData(data)
                setSellListing(data.isSellListing)
                viewState.showTourLeadButton(data.isSellListing && (data.listingClass == "PropertyListing" || data.listingClass == "Listing"))
                viewState.showCtaModule(true)
                detailsInteractor.publishDetails(data)
            }

            // A preview keeps the CTA module hidden and leaves isSellListing and the tour button
            // as they were.
            override fun showPreview(data: ListingDetails) {
                setDetails(data)
                viewState.showData(data)
                viewState.showCtaModule(false)
                detailsInteractor.publishDetails(data)
            }

            // Same steps as showData except that needFullRefresh is not set on cached data.
            override fun showCached(data: ListingDetails) {
                setDetails(data)
                viewState.showData(data)
                setSellListing(data.isSellListing)
                viewState.showTourLeadButton(data.isSellListing && (data.listingClass == "PropertyListing" || data.listingClass == "Listing"))
                viewState.showCtaModule(true)
                detailsInteractor.publishDetails(data)
            }

            override fun showNotFound() {
                viewState.showNotFound()
            }

            override fun showEmptyError(e: Throwable) {
                errorHandler.handleError(e) { viewState.showEmptyError(it) }
            }

            override fun setBottomProgress(loading: Boolean) {
                viewState.showLoadingProgress(loading)
            }
        }
    )

    private val disposables = CompositeDisposable()

    /**
     * Only a transition to connected cancels the state machine; a false value is ignored.
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            stateMachine.cancel()
        }
    }

    /**
     * A regional-settings change reloads the details through refresh().
     */
    private fun onRegionalSettingsChanged() {
        Logger.logDebug(this, "details: onRegionalSettingsChanged")
        stateMachine.refresh()
    }

    /**
     * Called for each emission of the details observable; a null title is shown as an empty
     * string.
     */
    private fun applyDetails(details: ListingDetails) {
        viewState.showFavState(details.isFavorite)
        viewState.showTitle(details.title.orEmpty())
    }

    /**
     * Sends the listing id as a string with the modal label "contactForm".
     */
    fun trackContactForm(isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm")
    }

    fun trackContactFormTour(isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactFormTour", listingId.toString())
    }

    /**
     * Does nothing when details, agentInfo or agentUserId is null; the scope name is cast to
     * String for the agent screen.
     */
    fun openAgentProfile() {
        listingDetails
            ?.agentInfo
            ?.agentUserId
            ?.let {
                router.navigateTo(ScreenFactory.agentScreen(it, scope.name as String))
            }
    }

    fun reload() {
        stateMachine.refresh()
    }

    fun setDetails(details: ListingDetails) {
        listingDetails = details
    }

    fun setSellListing(isSell: Boolean) {
        isSellListing = isSell
    }

    /**
     * With no argument it hides the bottom navigation.
     */
    fun setBottomNavHidden(hide: Boolean = true) {
        bottomNavInteractor.hideBottomNav(hide)
    }

    /**
     * Stops loading and pending coroutines first, makes the bottom navigation visible again, and
     * then releases both Rx subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        stateMachine.destroy()
        supervisorJob.cancel()
        bottomNavInteractor.hideBottomNav(false)
        disposables.dispose()
        detailsSubscription?.dispose()
        detailsSubscription = null
    }

    /**
     * Runs once per presenter: it starts the first load, sets the initial tour button from the
     * injected flag, and subscribes to detail updates on the main thread. It also registers the
     * two plugins into disposables and hides the bottom navigation, which onDestroy shows again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        stateMachine.reload()
        debug.addListingId(listingId)
        viewState.showTourLeadButton(isSellListing)

        detailsSubscription = detailsInteractor.getObservable()
            .observeOn(schedulers.mainThread())
            .subscribe { applyDetails(it) }

        changeInternetAccessPlugin.observeConnection(disposables) { onConnectionChanged(it) }
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) { onRegionalSettingsChanged() }
        bottomNavInteractor.hideBottomNav(true)
    }

    /**
     * isFavorite is the current state, and the new state is its inverse, so passing true removes
     * the favorite. Fully authenticated users write it directly through FavStore. Users identified
     * only by email or URL token get a login sheet that carries their email. Every other auth
     * state gets the favorite-listing sheet.
     */
    fun toggleFavorite(isFavorite: Boolean) {
        gtmTrackingRepo.trackFavoriteClick(
            listingId.toString(),
            detailsInteractor.getLastDetails().listingClass,
            isFavorite,
            "ListingDetails"
        )

        coroutineScope.launch {
            when (userProfileInteractor.authState) {
                AuthState.USER_AUTHENTICATED,
                AuthState.AUTHENTICATED,
                AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    Logger.logDebug(this, "toggle fav $listingId -> ${!isFavorite}")
                    favIntercator.setFavorite(
                        ListingIdWithClass(listingId, detailsInteractor.getLastDetails().listingClass),
                        !isFavorite
                    )
                }
                AuthState.USER_IDENTIFIED_BY_EMAIL,
                AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
                    eventDispatcher.dispatch(
                        Event.ShowLoginBottomSheet(
                            email = userProfileInteractor.resolveUserEmail(),
                            listingIdWithClass = ListingIdWithClass(
                                listingId,
                                detailsInteractor.getLastDetails().listingClass
                            )
                        )
                    )
                }
                else -> {
                    eventDispatcher.dispatch(
                        Event.ShowFavoriteListingBottomSheet(
                            ListingIdWithClass(listingId, detailsInteractor.getLastDetails().listingClass)
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the category logic on each call and returns its agent CTA flag.
     */
    fun showsAgentCta(details: ListingDetails): Boolean {
        val logic = categoryLogicInteractor.buildLogic(details.category)
        return logic.agentCtaDisplay
    }

    /**
     * Works like showsAgentCta but returns the global agent label flag.
     */
    fun showsGlobalAgentLabel(details: ListingDetails): Boolean {
        val logic = categoryLogicInteractor.buildLogic(details.category)
        return logic.globalAgentLabel
    }

    fun getListingId() = listingId

    /**
     * When details or their category is missing, Kotlin's nullable toString() sends the string
     * "null" as the category id, and a missing listing class is sent as an empty string.
     */
    fun trackShare() {
        gtmTrackingRepo.trackShareListingOpen(
            listingId.toString(),
            listingDetails?.category?.id.toString(),
            listingDetails?.listingClass ?: "",
            "ListingDetails"
        )
    }

    /**
     * Leaves this flow by calling exit() on the flow router.
     */
    fun navigateBack() {
        router.exit()
    }
}
