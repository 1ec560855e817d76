/*
 * Presenter for an agent's listings tab. On first view attach it subscribes to
 * agentInteractor.pageData, keeps each emission in currentData and renders a UI mapping of it. The
 * sort, see-all and favorite handlers use Moxy's viewState, the navigation helpers and the event
 * buses. onSeeAllListings and requestSortDialog read the lateinit currentData, so they need at
 * least one emission first. Favorite changes run in a coroutine scope on the main dispatcher, and
 * onDestroy releases both the Rx subscription and that scope's job.
 */
package com.solsaria.features.agent.ui.listings

import app.debug.ScreenFactory
import app.errorlog.logDebug
import schedulers.SchedulerProvider
import com.solsaria.features.agent.domain.AgentInfoBus
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.entity.AuthState
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.entity.toSerpSort
import com.solsaria.model.entity.toSortName
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.toothpick.AgentUserId
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ListingsAgentPresenter @Inject constructor(
    @AgentUserId private val agentUserIdWrapper: PrimitiveWrapper<Long>,
    private val router: FlowRouter,
    private val agentInteractor: AgentInteractor,
    private val schedulers: SchedulerProvider,
    private val favIntercator: FavStore,
    private val scope: Scope,
    private val coordinator: Coordinator,
    private val userProfileInteractor: UserProfileInteractor,
    private val resultBus: ResultBus,
    private val agentInfoBus: AgentInfoBus,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val eventDispatcher: EventDispatcher,
) :
    MvpPresenter<ListingsAgentView>() {

    /**
     * Holds the pageData subscription so that onDestroy can dispose it and drop the reference.
     */
    private var listingsDisposable: Disposable? = null
    /**
     * Only showData assigns this. Reading it before the first pageData emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentData: AgentPageData
    /**
     * A SupervisorJob keeps one failed launch from cancelling its sibling coroutines. Cancelling
     * it in onDestroy stops every coroutine still running in coroutineScope.
     */
    private val job: CompletableJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    // Result code under which the sort dialog reports the chosen sort
    private val sortDialogCode = 221L

    /**
     * Only records the lead-modal tracking event, and isWide is not read.
     */
    fun onContactFormClick(listingId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm")
    }

    /**
     * Tracked like the plain contact form, but the listing id is also sent as projectId.
     */
    fun onContactFormTourClick(listingId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactFormTour", projectId = listingId.toString())
    }

    fun openListingDetails(listingId: Long) {
        // The scope name is cast to String, so a non-String name would throw ClassCastException
        // here.
        router.navigateTo(
            ScreenFactory.detailsScreen(
                listingId, true, scope.name as String,
            )
        )
    }

    /**
     * A null searchResult stays null. Otherwise each listing is converted by toListingItemUi while
     * total, searchId and sortBy are copied unchanged.
     */
    private fun toUi(data: AgentPageData) = AgentPageDataUI(
        agentUserId = data.agentUserId,
        agentInfo = data.agentInfo,
        searchResult = data.searchResult?.let { search ->
            SearchResultUI(
                listings = search.listings.map { it.toListingItemUi() },
                total = search.total,
                searchId = search.searchId,
                sortBy = search.sortBy
            )
        },
        agancyInfo = data.agancyInfo
    )

    /**
     * Keeps the original SerpListing as source and always leaves agentBlock null for listings
     * shown on this screen.
     */
    private fun SerpListing.toListingItemUi() = SerpListingItemUI(
        source = this,
        listingId = listingId,
        displayPrice = displayPrice,
        isFavorite = isFavorite,
        shortInfo = shortInfo,
        imageUrl = photoUrl,
        imageUrls = photoUrls,
        imageCount = imageCount,
        title = title,
        address = location,
        category = category,
        agentBlock = null,
        isNew = isNew,
        timeAgo = timeAgo,
        listingClass = listingClass
    )

    /**
     * Stores the data before rendering, so later click handlers act on exactly what is on screen.
     */
    private fun showData(data: AgentPageData) {
        this.currentData = data
        viewState.showData(true, toUi(data))
    }

    override fun onDestroy() {
        super.onDestroy()
        listingsDisposable?.dispose()
        listingsDisposable = null
        job.cancel()
    }

    /**
     * Runs once per presenter instance. observeOn delivers each emission on the UI scheduler, and
     * each emission replaces currentData.
     */
    override fun onFirstViewAttach() {
        listingsDisposable =
            agentInteractor.pageData
                .observeOn(schedulers.ui())
                .subscribe { showData(it) }
    }

    /**
     * The stored value is the inverse of toState: toState = true calls setFavorite(listingId,
     * false). The tracking call receives toState itself.
     */
    fun toggleFavorite(listingId: ListingIdWithClass, toState: Boolean) {
        gtmTrackingRepo.trackFavoriteClick(listingId.listingId.toString(), listingId.listingClass, toState, "AgentListings")
        coroutineScope.launch {
            // The auth state decides the outcome. Fully authenticated states write the favorite
            // directly. Email- or URL-token-identified users get a login sheet prefilled with
            // their resolved email. Every other state gets the favorite prompt sheet.
            when (userProfileInteractor.authState) {
                AuthState.USER_AUTHENTICATED,
                AuthState.AUTHENTICATED,
                AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    logDebug(this, "toggle fav $listingId -> ${toState.not()}")
                    favIntercator.setFavorite(listingId, toState.not())
                }

                AuthState.USER_IDENTIFIED_BY_EMAIL,
                AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
                    eventDispatcher.dispatch(
                        Event.ShowLoginBottomSheet(
                            email = userProfileInteractor.resolveUserEmail(),
                            listingIdWithClass = listingId
                        )
                    )
                }

                else -> {
                    eventDispatcher.dispatch(Event.ShowFavoriteListingBottomSheet(listingId))
                }
            }
        }
    }

    fun onSeeAllListings() {
        // Does nothing when the agent has no accountId. Without a search result, the sort falls
        // back to JustForYouSort.
        currentData.agentInfo.accountId?.let {
            coordinator.openAgentSearch(
                agentUserId = it,
                searchTitle = currentData.agentInfo.fullName,
                sort = currentData.searchResult?.sortBy ?: SerpSort.JustForYouSort
            )
        }
    }

    fun requestSortDialog() {
        // Adds a listener on every call. A result that is not a String fails the cast, and a valid
        // one is turned into a SerpSort and posted to agentInfoBus.
        resultBus.addListener(sortDialogCode) { arg ->
            val sort = (arg as String).toSerpSort()
            agentInfoBus.postSortChange(sort)
        }
        // With no search result, no dialog is shown, although the listener was already added
        // above.
        currentData.searchResult?.let {
            viewState.showSortDialog(sortDialogCode, it.sortBy.toSortName())
        }
    }
}
