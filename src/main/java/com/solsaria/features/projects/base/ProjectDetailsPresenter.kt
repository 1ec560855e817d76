/*
 * Runs the details screen for one project listing by driving a ProjectDetailsStateMachine, whose
 * three loaders come from the details interactor and whose callbacks turn load states into Moxy
 * view-state commands. Each data callback stores the data in currentDetails and hands it to
 * detailsInteractor.publishDetails, while a separate subscription to the interactor's observable
 * draws the header (favorite flag and title). onFirstViewAttach starts loading, opens the
 * subscriptions and hides the bottom nav; onDestroy releases the state machine, cancels
 * coroutines, disposes subscriptions and shows the bottom nav again. Favorite taps go a different
 * way depending on the user's auth state.
 */
package com.solsaria.features.projects.base

import schedulers.SchedulerProvider
import app.errorlog.logDebug
import app.errorlog.logInfo
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.entity.AuthState
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.interactor.details.ProjectDetailsInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.toothpick.ProjectId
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
class ProjectDetailsPresenter @Inject constructor (
        @ProjectId listingIdWrapper: PrimitiveWrapper<Long>,
        private var globalStateController: GlobalStateController,
        private val internetAccessPlugin: ChangeInternetAccessPlugin,
        private val regionalSettingsPlugin: ChangeRegionalSettingsPlugin,
        private val bottomNavInteractor: BottomNavInteractor,
        private val favInteractor: FavStore,
        private val schedulers: SchedulerProvider,
        private val errorHandler: ErrorHandler,
        private val router: FlowRouter,
        private val detailsInteractor: ProjectDetailsInteractor,
        private val userProfileInteractor: UserProfileInteractor,
        private val categoryLogicInteractor: CategoryLogicInteractor,
        private val debugSettings: DebugSettingsHolder,
        private val appScope: Scope,
        private val trackingRepo: GTMTrackingRepo,
        private val eventDispatcher: EventDispatcher
) : MvpPresenter<IPrjDetailsView>() {

    /**
     * Read once from the injected wrapper and used as the id in debug registration, tracking
     * events and favorite requests.
     */
    val listingId = listingIdWrapper.value
    /**
     * The last data passed to a data callback of the state machine; null until the first one
     * arrives, which trackShare allows for.
     */
    private var currentDetails: ProjectDetails? = null

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in scope; onDestroy
     * cancels the job, and that stops every coroutine launched by toggleFavorite.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The machine chooses a loader (remote, details cache or search-results cache) and reports
     * each state through viewController, so this object is the only link between loading and the
     * view.
     */
    private val stateMachine = ProjectDetailsStateMachine(
            getFromRemote = { detailsInteractor.fetchDetails() },
            getFromDetailsCache = { detailsInteractor.getCachedDetails() },
            getFromSerpCache = {detailsInteractor.getCachedSerpProject()},
            viewController = object : ProjectDetailsStateMachine.DetailsView<ProjectDetails> {
                override fun showProgress(show: Boolean) {
                    viewState.showRefreshProgress(show)
                }

                override fun showEmpty() {
                    viewState.showEmptyProgress()
                }

                // errorHandler builds the message and passes it to the lambda, so the view gets
                // text rather than the raw Throwable; showEmptyError below does the same for the
                // empty-screen variant.
                override fun showError(error: Throwable) {
                    errorHandler.handleError(error) { viewState.showErrorMessage(it) }
                }

                // Only this full-data callback sets needFullRefresh to true before the data is
                // shown.
                override fun showFullData(data: ProjectDetails) {
                    setCurrentDetails(data)
                    data.needFullRefresh = true
                    viewState.showData(data)
                    viewState.showCtaModule(true)
                    viewState.showLocation(true)
                    detailsInteractor.publishDetails(data)
                }

                // While a refresh is running, data is shown but the CTA module and location are
                // hidden; full and cached data show both.
                override fun showRefreshingData(data: ProjectDetails) {
                    setCurrentDetails(data)
                    viewState.showData(data)
                    viewState.showCtaModule(false)
                    viewState.showLocation(false)
                    detailsInteractor.publishDetails(data)


                }

                override fun showCachedData(data: ProjectDetails) {
                    setCurrentDetails(data)
                    viewState.showData(data)
                    viewState.showCtaModule(true)
                    viewState.showLocation(true)
                    detailsInteractor.publishDetails(data)

                }

                override fun showNotFound() {
                    viewState.showNotFound()
                }

                override fun showEmptyError(error: Throwable) {
                    errorHandler.handleError(error) { viewState.showEmptyError(it) }
                }

                override fun showBottomProgress(show: Boolean) {
                    viewState.showLoadingProgress(show)
                }
            }
    )

    private val disposables = CompositeDisposable()
    private var detailsDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        stateMachine.reload()
        debugSettings.addListingId(listingId)
        // Kept apart from the composite so onDestroy can dispose it and clear the field on its
        // own.
        detailsDisposable = detailsInteractor
                .getObservable()
                .observeOn(schedulers.mainThread())
                .subscribe {
                    showHeader(it)
                }
        // Both plugins add their subscriptions to disposables, so a single dispose in onDestroy
        // ends them together.
        internetAccessPlugin.observeConnection(disposables) { onConnectionChanged(it) }
        regionalSettingsPlugin.observeSettingsChanges(disposables) { onRegionalSettingsChanged() }
        bottomNavInteractor.hideBottomNav(true)
    }

    private fun onRegionalSettingsChanged() {
        logDebug(this, "details: onRegionalSettingsChanged")
        stateMachine.refresh()
    }

    /**
     * Title fallback order is automaticName, then automaticTitle, then title, then an empty
     * string; for example, automaticName null and automaticTitle "Park View" gives "Park View".
     */
    private fun showHeader(data: ProjectDetails) {
        viewState.showFavState(data.isFavorite)
        var title = data.automaticName
        if (title == null)
            title = data.automaticTitle

        if (title == null)
            title = data.title

        viewState.showTitle(title.orEmpty())
    }

    /**
     * Only a change to connected pauses the state machine; a lost connection does nothing here.
     */
    private fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            stateMachine.pause()
        }
    }

/**
 * Sends a lead-modal-opened event with the listing id as both the first and third argument; isWide
 * is not used in the call.
 */
fun  trackContactFormShown(isWide: Boolean){
trackingRepo.trackLeadModalOpened(listingId.toString(),"contactForm",listingId.toString())
}

    fun  trackContactFormTapped(isWide: Boolean){
        trackingRepo.trackLeadModalOpened(listingId.toString(),"contactForm",listingId.toString())
    }

    fun reloadDetails() {
        stateMachine.refresh()
    }

    fun setCurrentDetails(details: ProjectDetails) {
        currentDetails = details
    }

    /**
     * The flag is passed straight through, so true hides the bottom nav and false shows it.
     */
    fun setBottomNavHidden(visible: Boolean = true) {
        bottomNavInteractor.hideBottomNav(visible)
    }

    /**
     * Releases the state machine first, then cancels coroutines, so no callback or favorite
     * coroutine keeps going after the presenter is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stateMachine.release()
        job.cancel()
        bottomNavInteractor.hideBottomNav(false)
        disposables.dispose()

        detailsDisposable?.dispose()
        detailsDisposable = null
    }

    /**
     * The tracking call runs at once, before the coroutine starts, and the favorite write stores
     * the opposite of newState: newState=true calls setFavorite with false. The listing class is
     * read from getLastDetails each time it is needed.
     */
    fun toggleFavorite(newState: Boolean) {
        trackingRepo.trackFavoriteClick(listingId.toString(),detailsInteractor.getLastDetails().listingClass,newState,"ProjectDetails")
        scope.launch {
            when (userProfileInteractor.authState) {
                // Users identified by token or email but not fully signed in get the login sheet,
                // filled with their resolved email.
                AuthState.USER_IDENTIFIED_BY_URL_TOKEN,
                AuthState.USER_IDENTIFIED_BY_EMAIL -> {
                    val userEmail = userProfileInteractor.resolveUserEmail()
                    eventDispatcher.dispatch(
                            Event.ShowLoginBottomSheet(
                                    email = userEmail,
                                    listingIdWithClass = ListingIdWithClass(listingId, detailsInteractor.getLastDetails().listingClass)
                            )
                    )
                }
                // Signed-in states change the favorite directly; any other auth state shows the
                // favorite-listing bottom sheet.
                AuthState.AUTHENTICATED,
                AuthState.USER_AUTHENTICATED,
                AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    logInfo(this, "toggle fav $listingId -> ${!newState}")
                        favInteractor.setFavorite(
                                ListingIdWithClass(listingId, detailsInteractor.getLastDetails().listingClass),
                                !newState
                        )
                }
                else -> {
                    eventDispatcher.dispatch(Event.ShowFavoriteListingBottomSheet(ListingIdWithClass(listingId, detailsInteractor.getLastDetails().listingClass)))
                }
            }
        }
    }

    /**
     * JvmName gives this function a separate JVM name, so it does not clash with the generated
     * getter of the listingId property.
     */
    @JvmName("listingIdOfProject") fun getListingId() = listingId

    fun trackShare() {
        // Uses an empty listing class when no details have been shown yet.
        val listingClass = currentDetails?.listingClass ?: ""
        trackingRepo.trackShareListingOpen(listingId.toString(),"",listingClass,"ProjectDetails")
    }

    /**
     * Leaves the current screen through the flow router.
     */
    fun navigateBack(){
        router.exit()
    }

}
