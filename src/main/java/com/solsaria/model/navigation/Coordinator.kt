/*
 * Routes requests from anywhere in the app to a screen on a particular bottom-navigation tab. Each
 * public method opens a Toothpick scope by name and takes its FlowRouter. It builds the target
 * screen, often from a search request plus search bar info, and then calls switchTab. switchTab
 * subscribes to the bottom-nav command stream and only then asks for the tab. Work that must wait
 * until the tab is reported goes in switchTab's callback; otherwise the screen is pushed first.
 * Login flows register a callback on ResultBus and pass its code in AuthParams, so a successful
 * result dispatches LoginFinished.
 */
package com.solsaria.model.navigation

import rx.DisposableUtils
import com.github.terrakok.cicerone.Screen
import schedulers.SchedulerProvider
import app.debug.ScreenFactory
import app.di.FlowScopes
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.features.startpage.domain.getTitleRes
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.entity.toSortName
import com.solsaria.model.interactor.filter.PropertyTypeFilterInfoUi
import com.solsaria.model.interactor.filter.toPropertyTypeFilterInfoUi
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.model.interactor.search.SearchRequestUi
import com.solsaria.ui.common.SearchBarInfo
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import filter.FilterConversions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toothpick.Toothpick
import javax.inject.Inject

/**
 * Keeps no navigation state of its own. Routers and the bottom-nav interactor are looked up from
 * Toothpick scopes on each call, so every call sees whatever those scopes hold at that moment.
 */
class Coordinator @Inject constructor(
    private val resultBus: ResultBus,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsInteractor: RegionalSettingsInteractor,
    private val eventDispatcher: EventDispatcher,
    private val schedulersProvider: SchedulerProvider
) {

    // ========================================================================
    // Core tab-switching
    // ========================================================================

    /**
     * Switch to a tab and execute an action once a ToTab or OnTabChanged
     * command for that tab arrives. The action also runs on error.
     */
    private fun switchTab(targetTab: String, onTabSwitched: () -> Unit) {
        // Looked up from the scope named APP_SCOPE on every call rather than injected; Toothpick's
        // openScope creates that scope if it does not exist yet.
        val bottomNavInteractor = Toothpick.openScope("APP_SCOPE")
            .getInstance(BottomNavInteractor::class.java)

        // Either a ToTab or an OnTabChanged for the target key counts. take(1) makes the callback
        // run once, for the first match. The error handler runs the same callback, so a failed
        // stream still lets the follow-up work happen. If the stream completes with no match, the
        // callback never runs.
        val subscription = bottomNavInteractor.commands
            .filter { cmd ->
                (cmd is BottomNavInteractor.Cmd.ToTab && cmd.tabKey == targetTab) ||
                    (cmd is BottomNavInteractor.Cmd.OnTabChanged && cmd.tabKey == targetTab)
            }
            .take(1)
            .observeOn(schedulersProvider.mainThread())
            .subscribe(
                { onTabSwitched() },
                { onTabSwitched() }
            )
        DisposableUtils.addDisposable(subscription)

        // Called after subscribing, so a matching command emitted during this call can still reach
        // the filter above.
        bottomNavInteractor.navigateToTab(targetTab)
    }

    // ========================================================================
    // Tab navigation helpers
    // ========================================================================

    private fun isSwissLocale(): Boolean {
        // Swiss locale: country CH with French, German or Italian language
        val locale = localeSettingsHolder.currentLocale
        // Only country CH with fr, de or it counts: de_CH gives true, while en_CH and de_DE give
        // false. The result selects the start page variant.
        return locale.country == "CH" && locale.language in listOf("fr", "de", "it")
    }

    // ========================================================================
    // Cross-tab navigation — each uses its own tab scope
    // ========================================================================

    fun openAgentListings(agentUserId: Long) {
        // The agent screen is pushed on the search tab's router before the tab switch, so the
        // callback has nothing left to do.
        val scope = Toothpick.openScope(FlowScopes.searchTabFlowScope)
        val router = scope.getInstance(FlowRouter::class.java)
        router.navigateTo(ScreenFactory.agentScreen(agentUserId, scope.name as String))
        switchTab("search") { }
    }

    fun openChat(threadId: String?) {
        // The thread event is dispatched only after the chat tab is reported, so it arrives once
        // that tab is current. A null threadId just switches tabs.
        switchTab("chat") {
            if (threadId != null) {
                eventDispatcher.dispatch(Event.OpenChatThread(threadId))
            }
        }
    }

    fun openFavorites() {
        switchTab("favorites") { }
    }

    fun openSearch() {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val tabRouter = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        // Sends the search tab's router back to its start page before the tab is shown.
        tabRouter.backTo(ScreenFactory.SearchScreens.startPageScreen(tabScopeName, isSwissLocale()))
        switchTab("search") { }
    }

    fun openListingSearch(
        listingId: Long,
        showAgencySearchButton: Boolean,
        tabUiScope: String = FlowScopes.searchTabFlowScope,
        isSell: Boolean? = null
    ) {
        // The default scope is the search tab, but a caller passing another tabUiScope still ends
        // up switching to the search tab.
        val tabRouter = Toothpick.openScope(tabUiScope).getInstance(FlowRouter::class.java)
        tabRouter.navigateTo(ScreenFactory.detailsScreen(listingId, showAgencySearchButton, tabUiScope, isSell))
        switchTab("search") { }
    }

    fun openListingFavorites(
        listingId: Long,
        showAgencySearchButton: Boolean,
        tabUiScope: String = FlowScopes.favoritesFlowScope,
        isSell: Boolean? = null
    ) {
        // The details screen is pushed only after the favorites tab is reported, and then only
        // after a further 2000 ms on the main dispatcher. The coroutine runs in GlobalScope, so it
        // is not cancelled together with any screen.
        switchTab("favorites") {
            GlobalScope.launch(Dispatchers.Main) {
                delay(2000L)
                val tabRouter = Toothpick.openScope(tabUiScope).getInstance(FlowRouter::class.java)
                tabRouter.navigateTo(ScreenFactory.detailsScreen(
                    listingId,
                    showAgencySearchButton,
                    tabUiScope,
                    isSell
                ))
            }
        }
    }

    fun openProfile() {
        val router = Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        // Registers a one-shot listener whose code travels in AuthParams. Only a Boolean true
        // result dispatches LoginFinished; false or any other value is ignored. ResultBus drops
        // the listener once a result is delivered for that code.
        val resultCode = resultBus.register { result ->
            if (result is Boolean && result) {
                eventDispatcher.dispatch(Event.LoginFinished)
            }
        }
        // The auth flow goes on the top-level router, not a tab router, and the profile tab is
        // switched to afterwards.
        router.navigateTo(ScreenFactory.AuthScreens.authFlowScreen(params = AuthParams(resultCode)))
        switchTab("profile") { }
    }

    fun openSearchWithParams(
        searchId: Long,
        searchTitle: String? = "",
        transactionType: TransactionType = TransactionType.Sell,
        placeId: String? = null,
        filter: Filter? = null
    ) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        // A null filter gives a default FilterUi; otherwise the filter is converted.
        val filterUi = filter?.let { FilterConversions.toFilterUi(it) } ?: FilterUi()
        val searchRequest = SearchRequestUi(searchId = searchId, filter = filterUi).apply {
            // These overwrite whatever the converted filter held. For example, passing placeId =
            // null clears a place set in filter, and the transaction type, Sell by default, always
            // replaces the filter's own.
            this.filter.placeId = placeId
            this.filter.transactionTypeId = transactionType.getKey()
        }
        // A null title becomes an empty string for both the title and the input text.
        val searchTitleNonNull = searchTitle ?: ""
        val searchBarInfo = SearchBarInfo(
            searchTitle = searchTitleNonNull,
            inputText = searchTitle ?: "",
            trTypeRes = transactionType.getTitleRes()
        )
        router.navigateTo(ScreenFactory.SearchScreens.searchFlowScreen(
            searchRequestUi = searchRequest,
            searchBarInfo = searchBarInfo,
            perentScope = tabScopeName
        ))
        switchTab("search") { }
    }

    fun openSearchFromReference(reference: SearchReference) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)

        // Map TransactionType sealed class to filter string used by FilterUi
        val transactionTypeId = when (reference.transactionType) {
            is TransactionType.Sell -> "Sell"
            is TransactionType.Rent -> "Rent"
            else -> null
        }

        // Set app currency to match the reference snapshot
        val currencyId = reference.currencyId
        // Changing the currency alters app-wide regional settings and happens before navigation. A
        // null currencyId leaves the current currency untouched.
        if (currencyId != null) {
            regionalSettingsInteractor.changeCurrency(currencyId)
        }

        // Use the common PropertyType → PropertyTypeFilterInfoUi conversion
        val ptFilterInfo = toPropertyTypeFilterInfoUi(
            set = reference.propertyType.toSet(),
            trId = transactionTypeId
        )

        // A fresh SearchRequestUi is filled from the reference snapshot, with sorting fixed to
        // JustForYouSort and nearBySearch on. Fields not set here keep their defaults rather than
        // values from an earlier search.
        val searchRequest = SearchRequestUi().apply {
            filter.transactionTypeId = transactionTypeId
            filter.placeId = reference.placeId
            sortBy = SerpSort.JustForYouSort.toSortName()
            filter.propertyType = ptFilterInfo
            nearBySearch = true
            filter.priceMin = reference.priceMin
            filter.priceMax = reference.priceMax
            filter.bedrooms = reference.bedrooms
            filter.bathrooms = reference.bathrooms
            filter.rooms = reference.rooms
            filter.areaMin = reference.areaMin
            filter.areaMax = reference.areaMax
            filter.amenities = reference.amenities
            filter.proximities = reference.proximities
            filter.views = reference.views
            filter.classes = reference.classes
            filter.luxury = reference.luxury
            filter.subTypes = reference.subTypes
            filter.orientations = reference.orientations
            filter.preferredAmenities = reference.preferredAmenities
            filter.preferredProximities = reference.preferredProximities
            filter.preferredViews = reference.preferredViews
        }

        val searchBarInfo = SearchBarInfo(
            searchTitle = reference.searchTitle,
            inputText = reference.searchTitle,
            trTypeRes = reference.transactionType.getTitleRes()
        )

        // Gives backToAndForward the start page as the first target and the search flow as the
        // second, instead of the plain navigateTo used in openSearchWithParams.
        router.backToAndForward(
            nextScreen = ScreenFactory.SearchScreens.startPageScreen(tabScopeName, isSwissLocale()),
            secondScreen = ScreenFactory.SearchScreens.searchFlowScreen(
                searchRequestUi = searchRequest,
                searchBarInfo = searchBarInfo,
                perentScope = tabScopeName
            )
        )
        switchTab("search") { }
    }

    fun openScreen(screen: Screen) {
        // Pushes onto the top-level router and switches no tab.
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java).navigateTo(screen)
    }

    fun openProjectInScope(
        projectId: Long,
        tabUiScope: String = FlowScopes.searchTabFlowScope
    ) {
        // Pushed before switching, as in openListingSearch, whereas openProjectFromFavorites
        // pushes only after its tab is reported.
        val tabRouter = Toothpick.openScope(tabUiScope).getInstance(FlowRouter::class.java)
        tabRouter.navigateTo(ScreenFactory.projectDetailsScreen(projectId, tabUiScope))
        switchTab("search") { }
    }

    fun openProjectFromFavorites(
        projectId: Long,
        tabUiScope: String = FlowScopes.favoritesFlowScope
    ) {
        // Unlike openListingFavorites there is no added delay: the project screen is pushed as
        // soon as the favorites tab is reported.
        switchTab("favorites") {
            val tabRouter = Toothpick.openScope(tabUiScope).getInstance(FlowRouter::class.java)
            tabRouter.navigateTo(ScreenFactory.projectDetailsScreen(projectId, tabUiScope))
        }
    }

    fun openProfileSettings() {
        val router = Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        // The valuation screen goes on the top-level router but is given the profile flow scope as
        // its parent.
        router.navigateTo(ScreenFactory.EstimateScreens.valuationPropertiesScreen(
            parentScope = FlowScopes.profileFlowScope
        ))
        switchTab("profile") { }
    }

    fun openAuthRequired() {
        val router = Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        // Same result handling as openProfile, but with the alternative auth screen and no tab
        // switch. The listener stays registered until a result is delivered for its code or it is
        // unregistered.
        val resultCode = resultBus.register { result ->
            if (result is Boolean && result) {
                eventDispatcher.dispatch(Event.LoginFinished)
            }
        }
        router.navigateTo(ScreenFactory.AuthScreens.authFlowAltScreen(params = AuthParams(resultCode)))
    }

    fun openAgencySearch(agancyAccountId: Long, searchTitle: String) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        // Searches by account only, with nearBySearch off and an empty search bar title.
        val searchRequest = SearchRequestUi().apply {
            filter.accountId = agancyAccountId
            nearBySearch = false
        }
        val searchBarInfo = SearchBarInfo(searchTitle = "")
        router.navigateTo(ScreenFactory.SearchScreens.searchFlowScreen(
            searchRequestUi = searchRequest,
            searchBarInfo = searchBarInfo,
            perentScope = tabScopeName
        ))
        switchTab("search") { }
    }

    fun openAgentSearch(agentUserId: Long, searchTitle: String, sort: SerpSort) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        val searchRequest = SearchRequestUi().apply {
            filter.accountId = agentUserId
            sortBy = sort.toSortName()
            nearBySearch = false
        }
        val searchBarInfo = SearchBarInfo(searchTitle = "")
        router.navigateTo(ScreenFactory.SearchScreens.searchFlowScreen(
            searchRequestUi = searchRequest,
            searchBarInfo = searchBarInfo,
            perentScope = tabScopeName
        ))
        switchTab("search") { }
    }

    fun openTransactionSearch(searchTitle: String, placeId: String) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        val searchRequest = SearchRequestUi().apply {
            // The Agents key sets both the transaction type and the property-type filter, so the
            // two match.
            filter.transactionTypeId = TransactionType.Agents.getKey()
            filter.placeId = placeId
            sortBy = SerpSort.JustForYouSort.toSortName()
            filter.propertyType = PropertyTypeFilterInfoUi.forTransactionType(
                trId = TransactionType.Agents.getKey()
            )
            nearBySearch = true
        }
        val searchBarInfo = SearchBarInfo(
            searchTitle = searchTitle,
            inputText = searchTitle,
            trTypeRes = TransactionType.Agents.getTitleRes()
        )
        router.backToAndForward(
            nextScreen = ScreenFactory.SearchScreens.startPageScreen(tabScopeName, isSwissLocale()),
            secondScreen = ScreenFactory.SearchScreens.searchFlowScreen(
                searchRequestUi = searchRequest,
                searchBarInfo = searchBarInfo,
                perentScope = tabScopeName
            )
        )
        switchTab("search") { }
    }

    fun openDeveloperSearch(developerAccountId: Long, searchTitle: String) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        val searchRequest = SearchRequestUi().apply {
            filter.accountId = developerAccountId
            // Restricts results to the ProjectListing class on top of the account filter.
            filter.classes = listOf("ProjectListing")
            nearBySearch = false
        }
        val searchBarInfo = SearchBarInfo(searchTitle = "")
        router.navigateTo(ScreenFactory.SearchScreens.searchFlowScreen(
            searchRequestUi = searchRequest,
            searchBarInfo = searchBarInfo,
            perentScope = tabScopeName
        ))
        switchTab("search") { }
    }

    fun openSearchForTransaction(transactionType: TransactionType, searchTitle: String, placeId: String) {
        val tabScopeName = FlowScopes.searchTabFlowScope
        val router = Toothpick.openScope(tabScopeName).getInstance(FlowRouter::class.java)
        // Same mapping as openSearchFromReference: types other than Sell and Rent give null, and
        // forTransactionType then receives null.
        val transactionTypeId = when (transactionType) {
            is TransactionType.Sell -> "Sell"
            is TransactionType.Rent -> "Rent"
            else -> null
        }
        val searchRequest = SearchRequestUi().apply {
            filter.transactionTypeId = transactionTypeId
            filter.placeId = placeId
            sortBy = SerpSort.JustForYouSort.toSortName()
            filter.propertyType = PropertyTypeFilterInfoUi.forTransactionType(trId = transactionTypeId)
            nearBySearch = true
        }
        val searchBarInfo = SearchBarInfo(
            searchTitle = searchTitle,
            inputText = searchTitle,
            trTypeRes = transactionType.getTitleRes()
        )
        // Uses the same start-page-then-search-flow pair as openTransactionSearch.
        router.backToAndForward(
            nextScreen = ScreenFactory.SearchScreens.startPageScreen(tabScopeName, isSwissLocale()),
            secondScreen = ScreenFactory.SearchScreens.searchFlowScreen(
                searchRequestUi = searchRequest,
                searchBarInfo = searchBarInfo,
                perentScope = tabScopeName
            )
        )
        switchTab("search") { }
    }
}
