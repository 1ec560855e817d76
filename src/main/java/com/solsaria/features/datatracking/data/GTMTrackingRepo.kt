/*
 * Sends app usage events to Firebase Analytics and, for gallery, favorite and map actions, also to
 * the stats API. Each public track method turns a user action into an event name plus a few fields
 * and hands them to the private trackEvent. trackEvent runs on an IO coroutine, gathers shared
 * context (region, locale, auth and profile state, device data, stored UTM values) and builds one
 * parameter bundle. Search events then add the persisted lastSearchStats, six listing events also
 * resolve listing stats through ListingsRepo, and every other event is logged straight after the
 * common parameters. Building the repository itself logs appOpen.
 */
package com.solsaria.features.datatracking.data

import android.content.Context
import android.os.Build
import app.analytics.NotificationPermissionState
import app.analytics.PromptEvent
import schedulers.SchedulerProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.gson.Gson
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.getAnalyticsName
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.repository.listings.ListingsRepo
import com.solsaria.notifications.ui.NotificationsRequestDialogType
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.valsarex.system.sharedprefs.PrefDelegate
import estimate.mapping.EstimateMapper
import app.extensions.ThrowableUtils
import rxutils.disposeOnCompleted
import search.filters.SearchLocationType
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * The class is a CoroutineScope by delegation to envScopeInteractor.scope, so every launch in
 * trackEvent belongs to that scope. If that scope is cancelled, events that are queued but not yet
 * logged are dropped.
 */
class GTMTrackingRepo @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileData: ProfileAuthHolder,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val contextHolder: ContextHolder,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val listingsRepo: ListingsRepo,
    private val statsApi: SafeStatsApi,
    private val context: Context,
    private val envScopeInteractor: EnvScopeInteractor,
    private val gson: Gson
) : CoroutineScope by envScopeInteractor.scope {

    /**
     * Created once with the context from contextHolder. It is shared by every coroutine that
     * trackEvent launches.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(contextHolder.getContext())

    // Search stats are persisted as JSON
    var lastSearchStats: SearchStatsData by PrefDelegate(
        context,
        SearchStatsData(),
        "gtm",
        "searchStats",
        { data: String -> gson.fromJson(data, SearchStatsData::class.java) },
        { data: SearchStatsData -> gson.toJson(data) }
    )

    /**
     * The five attribution values below are kept in preferences with a null default, so they
     * survive restarts. They are set only by trackUtmParams, and every event reads them.
     */
    private var utmSource: String? by PrefDelegate<String?>(context, null, "utmSourcePref")
    private var referrer: String? by PrefDelegate<String?>(context, null, "referrerPref")
    private var utmMedium: String? by PrefDelegate<String?>(context, null, "utmMediumPref")
    private var utmContent: String? by PrefDelegate<String?>(context, null, "utmContentPref")
    private var utmCampaign: String? by PrefDelegate<String?>(context, null, "utmCampaignPref")

    /**
     * Set from outside and read inside the IO coroutine, so its value at run time is used. It
     * supplies the fallback search id, the id for the saved-search check and the transactionType
     * parameter.
     */
    var searchRequest: SearchRequest? = null

    /**
     * This runs during construction. Kotlin initializes the properties above in declaration order
     * before this block, so firebaseAnalytics and the preference delegates already exist when
     * appOpen is queued. Moving this block above them would make trackEvent read fields that are
     * not yet set.
     */
    init {
        trackAppOpen()
    }

    /*
     * Track App Open event
     * - triggered when the repository is created
    */

    fun trackAppOpen() {
        // appOpen is not in either when group, so it carries only the common parameters and any
        // stored UTM values.
        trackEvent(eventName = "appOpen")
    }


    /**
     * All String parameters default to "" and are always sent. Nullable ones are sent only when
     * non-null. None of the callers in this class pass listingData, so it is always null on entry.
     * Because the work is launched and the method returns at once, calls in quick succession may
     * log in any order on the IO pool.
     */
    private fun trackEvent(
        listingId: String = "",
        listingCategoryId: String = "",
        listingClass: String = "",
        screenName: String = "",
        eventName: String,
        searchId: String? = null,
        leadId: String? = null,
        projectId: String? = null,
        unitId: String? = null,
        favState: Boolean? = null,
        mapAction: String? = null,
        transactionType: String? = null,
        searchData: SearchStatsData? = null,
        listingData: ListingStatsData? = null,
        userType: String? = null,
        socialNetwork: String? = null,
        screen: String? = null,
        notificationType: String? = null,
        pushNotificationsState: NotificationPermissionState? = null,
        dialogTriggerType: String? = null,
        dialogType: String? = null,
        dialogResult: String? = null,
        authenticationType: String? = null,
        chatThreadId: String? = null,
        notificationContext: String? = null
    ) {
        // Everything below runs off the caller's thread, because the profile lookups, the
        // saved-search check and the listing stats loads may block.
        launch(Dispatchers.IO) {

            val countryISO = regionalSettingsHolder.settings.countryISO
            // If no local address is found, the literal "undefined" is sent, so the parameter is
            // never missing.
            val ipAddress = EstimateMapper.getLocalIpAddress() ?: "undefined"
            // The debug-build flag is sent as the string "true" or "false".
            val isTestEnvironment = ThrowableUtils.isDebugBuild().toString()
            // An explicit searchId wins. Otherwise the id of the current searchRequest is used. If
            // both are null, toString on the null yields the string "null".
            val eventSearchId = searchId ?: searchRequest?.searchId.toString()
            // This resolves a numeric id for the saved-search lookup. With searchId "42" it is 42.
            // With "abc" or null it falls back to searchRequest's id, and if that is also missing
            // it is 0.
            val eventSearchIdForCheck = searchId?.toLongOrNull() ?: searchRequest?.searchId ?: 0L
            // The result is sent as searchIsSaved, in the form "true" or "false".
            val searchIsSaved = savedSearchControlInteractor.isSearchPending(eventSearchIdForCheck).toString()
            // The user agent is built on each event from the running OS release and the device
            // model.
            val userAgent = "SolsaRiaAndroid/2.33.00 (com.example.homefinder; build:2330099; Android OS ${Build.VERSION.RELEASE}, ${Build.MODEL})"
            val userAuthenticationState = userProfileInteractor.authState.rawValue
            val userCurrencyId = regionalSettingsHolder.settings.currencyCode
            val userIsLoggedIn = authInteractor.isUserLoggedIn().toString()
            val userLanguage = regionalSettingsHolder.settings.language
            // The id of the loaded profile account is preferred. When no profile is loaded, the id
            // is taken from the auth token.
            val userProfileId = profileData.profileAccount?.id?.toString()
                ?: authInteractor.getProfileIdFromToken()
            val deviceLanguage = Locale.getDefault().language
            // This is always derived from the current searchRequest filter through fromApiName and
            // getAnalyticsName, not from the transactionType argument.
            val transactionTypeName = searchRequest?.filter?.transactionTypeId.fromApiName().getAnalyticsName()
            val userId = authInteractor.getUserIdIfLoggedIn()

            // This groups the common values in one place. Notification, dialog, authentication and
            // chat fields are not part of it and are read straight from the arguments further
            // down.
            val dataParams = GTMDataParams(
                countryISO = countryISO,
                ipAddress = ipAddress,
                isTestEnvironment = isTestEnvironment,
                listingClass = listingClass,
                screenName = screenName,
                searchId = eventSearchId,
                searchIsSaved = searchIsSaved,
                userAgent = userAgent,
                userAuthenticationState = userAuthenticationState,
                userCurrencyId = userCurrencyId,
                userIsLoggedIn = userIsLoggedIn,
                userLanguage = userLanguage,
                userProfileId = userProfileId,
                deviceLanguage = deviceLanguage,
                listingId = listingId,
                listingCategoryId = listingCategoryId,
                leadId = leadId,
                projectId = projectId,
                unitId = unitId,
                favStateChange = favState,
                mapAction = mapAction,
                transactionType = transactionTypeName,
                searchData = searchData,
                listingData = listingData,
                userType = userType,
                socialNetwork = socialNetwork,
                screen = screen,
                userId = userId
            )

            // ParametersBuilder collects key/value pairs, and bundle.bundle later yields the
            // Bundle that logEvent takes. The bundle stays open after this block, so the when
            // branches below append more keys to it.
            val bundle = ParametersBuilder().apply {

                // Only the attribution values that trackUtmParams has stored are added. An unset
                // one is omitted rather than sent empty.
                utmSource?.let { param("utm_source", it) }
                utmMedium?.let { param("utm_medium", it) }
                referrer?.let { param("referrer", it) }
                utmContent?.let { param("utm_content", it) }
                utmCampaign?.let { param("utm_campaign", it) }

                param("listingClass", dataParams.listingClass)
                param("countryISO", dataParams.countryISO)
                param("ipAddress", dataParams.ipAddress)
                param("isTestEnvironment", dataParams.isTestEnvironment)
                param("listingClass", dataParams.listingClass)
                param("screenName", dataParams.screenName)
                param("searchId", dataParams.searchId)
                param("searchIsSaved", dataParams.searchIsSaved)
                param("userAgent", dataParams.userAgent)
                param("userAuthenticationState", dataParams.userAuthenticationState)
                param("userCurrencyId", dataParams.userCurrencyId)
                param("userIsLoggedIn", dataParams.userIsLoggedIn)
                param("userLanguage", dataParams.userLanguage)
                // userId is sent only when getUserIdIfLoggedIn returns a value. userProfileId, on
                // the next line, is always sent.
                dataParams.userId?.let { param("userId", it) }
                param("userProfileId", dataParams.userProfileId)
                param("deviceLanguage", dataParams.deviceLanguage)

                // listingId and listingCategoryId are always sent, as "" for events that are not
                // about a listing.
                param("listingId", dataParams.listingId)
                param("listingCategoryId", dataParams.listingCategoryId)
                dataParams.leadId?.let { param("leadId", it) }
                dataParams.projectId?.let { param("projectId", it) }
                dataParams.unitId?.let { param("unitId", it) }
                // The Boolean becomes "true" or "false". Only the favorite events pass it.
                dataParams.favStateChange?.let { param("favStateChange", it.toString()) }
                dataParams.mapAction?.let { param("mapAction", it) }
                dataParams.transactionType?.let { param("transactionType", it) }
                dataParams.userType?.let { param("userType", it) }
                dataParams.socialNetwork?.let { param("socialNetwork", it) }
                dataParams.screen?.let { param("screen", it) }
                notificationType?.let { param("notificationType", it) }
                // The permission state is sent by its statusName, not by the enum name.
                pushNotificationsState?.let { param("pushNotificationsState", it.statusName) }
                dialogTriggerType?.let { param("pushNotificationsRequestDialogTriggerType", it) }
                dialogType?.let { param("pushNotificationsRequestDialogType", it) }
                dialogResult?.let { param("pushNotificationsRequestDialogResult", it) }
                // pushNotificationSearchNotFound is the only event that gets a timestamp.
                // Clock.System.now() gives an Instant whose toString is ISO-8601 in UTC.
                if (eventName == "pushNotificationSearchNotFound") {
                    param("date", Clock.System.now().toString())
                }
                authenticationType?.let { param("authenticationType", it) }
                chatThreadId?.let { param("chatThreadId", it) }
                notificationContext?.let { param("notificationContext", it) }

            }

            // These five search events get the persisted search stats added. They are not in the
            // listing group below, so after this they fall into its else branch and are logged
            // without listing stats.
            when (eventName) {
                "filterChanged",
                "unsubscribeSavedSearch",
                "suggestSearchSaveModalOpen",
                "saveSearch",
                "launchSearch" -> {
                    // This reads the preference once, so every field below comes from the same
                    // stored snapshot.
                    val preparedForMediationSearchStats = lastSearchStats
                    bundle.param("admAreaLevel1", preparedForMediationSearchStats.admAreaLevel1)
                    bundle.param("admAreaLevel2", preparedForMediationSearchStats.admAreaLevel2)
                    bundle.param("country", preparedForMediationSearchStats.country)
                    bundle.param("locality", preparedForMediationSearchStats.locality)
                    bundle.param("postalcode", preparedForMediationSearchStats.postalcode)
                    // The stored text is normalized into a bare comma list. For example, " [House,
                    // Flat] " becomes "[House, Flat]" after trim, then "House, Flat" after
                    // removeSurrounding, then "House,Flat" after the split, per-item trim and
                    // join.
                    bundle.param(
                        "propertyType",
                        preparedForMediationSearchStats
                            .propertyType
                            .trim()
                            .removeSurrounding("[", "]").split(",")
                            .map { it.trim() }.joinToString(",")
                    )
                    bundle.param("numberOfResults", preparedForMediationSearchStats.numberOfResults)
                    bundle.param("numberOfNewResults", preparedForMediationSearchStats.numberOfNewResults)
                    bundle.param("amenities", preparedForMediationSearchStats.amenities)
                    bundle.param("proximities", preparedForMediationSearchStats.proximities)
                    bundle.param("viewLandscapes", preparedForMediationSearchStats.viewLandscapes)
                    bundle.param("orientations", preparedForMediationSearchStats.orientations)
                    bundle.param("numberOfRoomsMin", preparedForMediationSearchStats.numberOfRoomsMin)
                    bundle.param("numberOfBedroomsMin", preparedForMediationSearchStats.numberOfBedroomsMin)
                    bundle.param("numberOfBathroomsMin", preparedForMediationSearchStats.numberOfBathroomsMin)
                    bundle.param("priceMin", preparedForMediationSearchStats.priceMin)
                    bundle.param("priceMax", preparedForMediationSearchStats.priceMax)
                    bundle.param("wishedAmenities", preparedForMediationSearchStats.wishedAmenities)
                    bundle.param("wishedProximities", preparedForMediationSearchStats.wishedProximities)
                    bundle.param("wishedViewLandscapes", preparedForMediationSearchStats.wishedViewLandscapes)
                    bundle.param("viewTypes", preparedForMediationSearchStats.viewTypes)
                    bundle.param("wishedViewTypes", preparedForMediationSearchStats.wishedViewTypes)
                    // EXACT maps to "Exact" and MAP_LOCATION maps to "MapArea". Every other value
                    // is reported as "Nearby".
                    val locationTypeValue = when (preparedForMediationSearchStats.locationType) {
                        SearchLocationType.EXACT -> "Exact"
                        SearchLocationType.MAP_LOCATION -> "MapArea"
                        else -> "Nearby"
                    }
                    // locationMode is sent as the JSON form of a LocationMode that pairs this
                    // label with the stored locationTypeText.
                    bundle.param("locationMode", LocationMode(locationTypeValue, preparedForMediationSearchStats.locationTypeText).toJson())

                }
            }

            // Only these six listing events go on to the listing stats lookup. Every other event
            // is logged here with the bundle built so far, and the coroutine ends.
            when (eventName) {
                "listingDisplay",
                "tourLeadRequestSent",
                "favoriteToggle",
                "leadRequestModalOpened",
                "ClickOnAddToFavoritesButton",
                "leadRequestSent" -> {
                    // continue handler flow
                }

                else -> {
                    firebaseAnalytics.logEvent(
                        eventName,
                        bundle.bundle
                    )
                    // This exits only the launched coroutine. trackEvent itself has long since
                    // returned.
                    return@launch
                }
            }

            var listingStatsData: ListingStatsData? = listingData
            // For "ProjectListing" there is no lookup, so the listing fields fall back to the
            // search stats and defaults. A listingId that is not numeric, including "", also skips
            // the lookup.
            if (listingClass != "ProjectListing") {
                val listingIdToLong: Long? = listingId.toLongOrNull()
                if (listingIdToLong != null) {
                    // Stats built locally by buildListingStats are preferred. loadListingStats is
                    // called only when building yields null.
                    listingStatsData = listingsRepo.buildListingStats(listingIdToLong, dataParams.userCurrencyId)
                        ?: listingsRepo.loadListingStats(listingIdToLong, dataParams.userCurrencyId)

                    // Stats without a country are loaded again
                    if (listingStatsData?.country.isNullOrEmpty()) {
                        // A null or empty country, including a null result from the previous step,
                        // triggers one more load. The result of that load is used even if it still
                        // lacks a country.
                        listingStatsData = listingsRepo.loadListingStats(listingIdToLong, dataParams.userCurrencyId)
                    }
                }
            }
            // Each listing location field falls back to the same field of lastSearchStats. An
            // event for a listing without stats therefore reports the last search's area.
            bundle.param("listingAdmAreaLevel1", listingStatsData?.admAreaLevel1 ?: lastSearchStats.admAreaLevel1)
            bundle.param("listingAdmAreaLevel2", listingStatsData?.admAreaLevel2 ?: lastSearchStats.admAreaLevel2)
            bundle.param("listingCountry", listingStatsData?.country ?: lastSearchStats.country)
            bundle.param("listingLocality", listingStatsData?.locality ?: lastSearchStats.locality)
            bundle.param("listingPostalcode", listingStatsData?.postalcode ?: lastSearchStats.postalcode)
            // With no stats, the property type is sent as "" and the price as "0". The previous
            // price and the price difference are omitted entirely.
            bundle.param("listingPropertyType", listingStatsData?.propertyType ?: "")
            bundle.param("listingPrice", listingStatsData?.price ?: "0")
            listingStatsData?.previousPrice?.let {
                bundle.param("listingPreviousPrice", it)
            }
            listingStatsData?.priceDifference?.let {
                bundle.param("listingPriceDifference", it)
            }

            // Only the six listing events reach this point, with common, search-independent and
            // listing parameters in one bundle.
            firebaseAnalytics.logEvent(
                eventName,
                bundle.bundle
            )
        }
    }

    /*
     * Track Tour Lead Request event
     * - tracks `listingId`, `screenName`, `leadId`, `projectId` and `unitId`
    */
    fun trackTourLeadRequestSent(
        listingId: String,
        leadId: String,
        screenName: String,
        projectId: String?,
        unitId: String?
    ) {
        // listingClass is left at "", so a numeric listingId always triggers the listing stats
        // lookup, even when projectId is set.
        trackEvent(
            listingId = listingId,
            screenName = screenName,
            eventName = "tourLeadRequestSent",
            leadId = leadId,
            projectId = projectId,
            unitId = unitId
        )
    }

    /**
     * trTypeChanged is in neither group, so only the common parameters are sent, with searchId
     * overriding the current search's id.
     */
    fun trackTrTypeChanged(searchId: String?, screenName: String) {
        trackEvent(
            screenName = screenName,
            eventName = "trTypeChanged",
            searchId = searchId
        )
    }

    /**
     * As a search event, this adds the stored search stats. The given searchId also decides the
     * searchIsSaved lookup.
     */
    fun trackUnsubscribeSavedSearch(searchId: String?) {
        trackEvent(eventName = "unsubscribeSavedSearch", searchId = searchId)
    }

    fun trackWelcomeSkipped() {
        // userType is fixed to "Visitor".
        trackEvent(eventName = "welcomeSkipped", userType = "Visitor")
    }

    /*
     * Track Favorite Click event
     * - tracks `listingId`, `listingClass`, `screenName` and `favStateChange`
    */
    fun trackFavoriteClick(
        listingId: String,
        listingClass: String?,
        favState: Boolean,
        screenName: String
    ) {
        // ClickOnAddToFavoritesButton is a listing event, so listing stats are resolved for it.
        // Unlike trackFavoriteToggle, it sends no stats API action.
        trackEvent(
            listingId = listingId,
            listingClass = listingClass ?: "",
            screenName = screenName,
            eventName = "ClickOnAddToFavoritesButton",
            favState = favState,
        )
    }

    /*
     * Track Dashboard Open event
    */
    fun trackDashboardOpen() {
        // Only the common parameters are sent.
        trackEvent(eventName = "dashboardOpen")
    }

    /*
     * Track Description Expand event
     * - tracks `screenName` and `listingId`
    */
    fun trackDescriptionExpand(
        screenName: String,
        listingId: String
    ) {
        // descriptionExpand is not a listing event, so the listing location fields are not added
        // even though listingId is.
        trackEvent(
            screenName = screenName,
            eventName = "descriptionExpand",
            listingId = listingId
        )
    }

    fun trackViewFavoritesPage() {
        // Only the common parameters are sent.
        trackEvent(eventName = "ViewFavoritesPage")
    }

    /*
     * Track Filter Changed event
     * - tracks `screenName` and `searchId`
    */
    fun trackFilterChanged(searchId: String?, screenName: String, filter: Filter) {
        // filterChanged is a search event, so the persisted search stats are attached. The filter
        // argument is not passed on.
        trackEvent(screenName = screenName, eventName = "filterChanged", searchId = searchId)
    }

    /*
     * Track Filter Click event
     * - tracks `screenName`
    */
    fun trackFilterClick(screenName: String) {
        // Only screenName is added to the common parameters.
        trackEvent(screenName = screenName, eventName = "filterClick")
    }

    /*
     * Stores the UTM params and the referrer that are not null
    */
    fun trackUtmParams(
        utmSource: String?,
        utmMedium: String?,
        referrer: String?,
        utmCampaign: String? = null,
        utmContent: String? = null,
    ) {
        // Each value is stored only when non-null. A null argument keeps the earlier stored value
        // and never clears it, so values persist across sessions until they are overwritten.
        utmSource?.let {
            this.utmSource = it
        }

        utmMedium?.let {
            this.utmMedium = it
        }

        referrer?.let {
            this.referrer = it
        }

        utmContent?.let {
            this.utmContent = it
        }

        utmCampaign?.let {
            this.utmCampaign = it
        }
    }

    /*
     * Track Gallery Next Media event
     * - tracks `screenName` and `listingId`
    */
    fun trackGalleryNextMedia(screenName: String, listingId: String) {
        // galleryNextMedia falls into the else branch, so no listing stats are resolved.
        trackEvent(
            screenName = screenName,
            eventName = "galleryNextMedia",
            listingId = listingId
        )
    }

    /*
     * Track Gallery Open event
     * - tracks `screenName` and `listingId`
     * - also sends the `ViewGallery` stats action
    */
    fun trackGalleryOpen(screenName: String, listingId: String) {
        // The Firebase event and the stats API call below are independent. The first runs in a
        // coroutine and the second on the background scheduler, with no order between them.
        trackEvent(
            screenName = screenName,
            eventName = "galleryOpen",
            listingId = listingId
        )
        // One ViewGallery action is sent for this listing. The empty error handler swallows
        // failures, so a failed call is neither retried nor reported.
        statsApi
            .trackEvents(
                ActionsList(
                    listOf(
                        StatsActionData(
                            action = "ViewGallery",
                            profileId = profileData.profileAccount?.id?.toString()
                                ?: authInteractor.getProfileIdFromToken(),
                            source = "homefinder_android",
                            ipAddress = EstimateMapper.getLocalIpAddress(),
                            listingId = listingId
                        )
                    )
                )
            )
            .observeOn(schedulers.background())
            .subscribeOn(schedulers.background())
            .subscribe({ }, { })
            .disposeOnCompleted()
    }

    /*
     * Track Launch Search event
     * - tracks `screenName` and `searchId`
    */
    fun trackLaunchSearch(searchId: String?, screenName: String) {
        // As a search event, this attaches the persisted search stats. searchId overrides the
        // current search's id.
        trackEvent(screenName = screenName, eventName = "launchSearch", searchId = searchId)
    }

    /*
     * Track Lead Modal Opened event
     * - tracks `listingId`, `screenName`, `projectId` and `unitId`
    */
    fun trackLeadModalOpened(listingId: String, screenName: String = "", projectId: String? = null, unitId: String? = null) {
        // leadRequestModalOpened is a listing event, so listing stats are looked up for a numeric
        // listingId.
        trackEvent(
            listingId = listingId,
            screenName = screenName,
            eventName = "leadRequestModalOpened",
            projectId = projectId,
            unitId = unitId
        )
    }

    /**
     * This is a listing event. listingClass stays "", so the lookup runs whenever listingId is
     * numeric.
     */
    fun trackLeadRequestSent(listingId: String, leadId: String, screenName: String, projectId: String?, unitId: String?) {
        trackEvent(
            screenName = screenName,
            eventName = "leadRequestSent",
            listingId = listingId,
            leadId = leadId,
            projectId = projectId,
            unitId = unitId
        )
    }

    /*
     * Track Listing Display event
     * - tracks `listingId`, `listingCategoryId`, `listingClass` and `screenName`
    */
    fun trackListingDisplay(
        listingId: String,
        categoryId: String,
        listingClass: String,
        screenName: String
    ) {
        // This is the only listing event whose caller supplies listingClass. Passing
        // "ProjectListing" skips the listing stats lookup.
        trackEvent(
            screenName = screenName,
            eventName = "listingDisplay",
            listingId = listingId,
            listingCategoryId = categoryId,
            listingClass = listingClass
        )
    }

    /*
     * Track Send Code Error event
     * - tracks `userType` as `Visitor`
    */
    fun trackSendCodeError() {
        // Only userType "Visitor" is added to the common parameters.
        trackEvent(eventName = "sendCodeError", userType = "Visitor")
    }

    /*
     * Track Send Code Success event
     * - tracks `userType` as `Visitor`
    */
    fun trackSendCodeSuccess() {
        // Same shape as trackSendCodeError, with only the event name changed.
        trackEvent(eventName = "sendCodeSuccess", userType = "Visitor")
    }

    /*
     * Track Login Error event
     * - tracks `userType` as `Visitor`, `screen` and `authenticationType`
    */
    fun trackLoginError(screen: String?, authenticationType: String?) {
        // screen and authenticationType are sent only when non-null.
        trackEvent(eventName = "loginError", userType = "Visitor", screen = screen, authenticationType = authenticationType)
    }

    /*
     * Track Login Success event
     * - tracks `userType` as `Visitor`, `screen` and `authenticationType`
    */
    fun trackLoginSuccess(screen: String?, authenticationType: String?) {
        // This shares the loginSuccess name with trackSocialLoginSuccess. The two are told apart
        // only by the authenticationType and socialNetwork values.
        trackEvent(eventName = "loginSuccess", userType = "Visitor", screen = screen, authenticationType = authenticationType)
    }

    /*
     * Track Map Interaction event
     * - tracks `screenName` and `mapAction`
    */
    fun trackMapInteraction(screenName: String, mapAction: String) {
        // mapInteraction is in neither group, so only the common parameters and mapAction are
        // sent.
        trackEvent(eventName = "mapInteraction", mapAction = mapAction, screenName = screenName)
    }

    /*
     * Sends the `DisplayInMap` stats action for each of the given listing ids
    */
    fun trackDisplayInMap(ids: List<String>): Disposable =
        statsApi
            .trackEvents(
                ActionsList(
                    ids.map { listingId ->
                        StatsActionData(
                            action = "DisplayInMap",
                            profileId = profileData.profileAccount?.id?.toString()
                                ?: authInteractor.getProfileIdFromToken(),
                            source = "homefinder_android",
                            ipAddress = EstimateMapper.getLocalIpAddress(),
                            listingId = listingId
                        )
                    }
                )
            )
            .observeOn(schedulers.background())
            .subscribeOn(schedulers.background())
            .subscribe({ }, { })
            .disposeOnCompleted()

    /*
     * Track Push Notification Open event (newChatMessage)
     * - tracks `notificationType`, `chatThreadId` and `notificationContext`
     */
    fun trackPushNotificationChatOpen(conversationId: String, notificationContext: String?) {
        // The conversation id is sent as chatThreadId. notificationContext is added only when
        // non-null.
        trackEvent(
            eventName = "pushNotificationOpen",
            notificationType = "newChatMessage",
            chatThreadId = conversationId,
            notificationContext = notificationContext
        )
    }

    /*
     * Track Push Notifications Check State event
     * - tracks `pushNotificationsState`
     */
    fun trackPushNotificationsCheckState(
        notificationsState: NotificationPermissionState
    ) {
        // The state is sent through its statusName.
        trackEvent(
            eventName = "pushNotificationsCheckState",
            pushNotificationsState = notificationsState
        )
    }

    /*
     * Track Saved Search Update Push Notification Open event
     * - tracks `notificationType` as `savedSearchUpdate` and `searchId`
    */
    fun trackSavedSearchUpdateOpen(searchId: String) {
        // The given searchId overrides the current search's id, and it is also parsed for the
        // saved-search check.
        trackEvent(
            eventName = "pushNotificationOpen",
            notificationType = "savedSearchUpdate",
            searchId = searchId
        )
    }

    /*
     * Track Uncontacted Favorites Push Notification Open event
     * - tracks `notificationType` as `uncontactedFavorites`
    */
    fun trackUncontactedFavoritesOpen() {
        // Only notificationType is added. No listing or search id is sent.
        trackEvent(
            eventName = "pushNotificationOpen",
            notificationType = "uncontactedFavorites"
        )
    }

    /*
     * Track Price Drop Favorites Push Notification Open event
     * - tracks `notificationType` as `priceDropFavorites` and `listingId`
    */
    fun trackPriceDropFavoritesOpen(listingId: String) {
        // pushNotificationOpen is not a listing event, so listingId is sent without listing stats.
        trackEvent(
            eventName = "pushNotificationOpen",
            notificationType = "priceDropFavorites",
            listingId = listingId
        )
    }

    /*
     * Track Price Increase Favorites Push Notification Open event
     * - tracks `notificationType` as `priceIncreaseFavorites` and `listingId`
    */
    fun trackPriceIncreaseFavoritesOpen(listingId: String) {
        // Same as trackPriceDropFavoritesOpen, with only notificationType changed.
        trackEvent(
            eventName = "pushNotificationOpen",
            notificationType = "priceIncreaseFavorites",
            listingId = listingId
        )
    }

    /**
     * The state is sent through its statusName, as in the check-state event.
     */
    fun trackPushNotificationsRequestApproved(notificationsState: NotificationPermissionState) {
        trackEvent(
            eventName = "pushNotificationsRequestApproved",
            pushNotificationsState = notificationsState
        )
    }

    /**
     * Mirrors trackPushNotificationsRequestApproved with the denied event name.
     */
    fun trackPushNotificationsRequestDenied(notificationsState: NotificationPermissionState) {
        trackEvent(
            eventName = "pushNotificationsRequestDenied",
            pushNotificationsState = notificationsState
        )
    }

    /**
     * The trigger and dialog types are sent by their value fields, and the result by its
     * eventName.
     */
    fun trackPushNotificationsRequestDialogResult(
        triggerType: NotificationsRequestTriggerType,
        dialogType: NotificationsRequestDialogType,
        result: PromptEvent
    ) {
        // These values land under the pushNotificationsRequestDialog keys.
        trackEvent(
            eventName = "pushNotificationsRequestDialogResult",
            dialogTriggerType = triggerType.value,
            dialogType = dialogType.value,
            dialogResult = result.eventName
        )
    }

    /**
     * The same as the result event, without a dialog result.
     */
    fun trackPushNotificationsRequestDialogShown(
        triggerType: NotificationsRequestTriggerType,
        dialogType: NotificationsRequestDialogType
    ) {
        // These values use the same keys as the result event, so the two events can be matched.
        trackEvent(
            eventName = "pushNotificationsRequestDialogShown",
            dialogTriggerType = triggerType.value,
            dialogType = dialogType.value
        )
    }

    /**
     * saveSearchButtonClicked is not in the search group, so unlike trackSaveSearch it carries no
     * search stats.
     */
    fun trackSaveSearchButtonClicked(searchId: String?, screenName: String) {
        trackEvent(
            screenName = screenName,
            eventName = "saveSearchButtonClicked",
            searchId = searchId,
        )
    }

    /*
     * Track Save Search event
     * - tracks `screenName` and `searchId`
    */
    fun trackSaveSearch(searchId: String?, screenName: String) {
        // saveSearch is a search event, so the persisted search stats are attached.
        trackEvent(
            screenName = screenName,
            eventName = "saveSearch",
            searchId = searchId,
        )
    }

    /*
     * Track Search Not Found event
     * - tracks `searchId` and `date` (the current time)
    */
    fun trackSearchNotFound(searchId: String) {
        // The event name alone makes trackEvent add the date parameter. No other caller triggers
        // it.
        trackEvent(
            eventName = "pushNotificationSearchNotFound",
            searchId = searchId
        )
    }

    /*
     * Track Share Listing Open event
     * - tracks `listingId`, `listingCategoryId`, `listingClass` and `screenName`
    */
    fun trackShareListingOpen(
        listingId: String,
        categoryId: String,
        listingClass: String,
        screenName: String
    ) {
        // shareListingOpen falls into the else branch, so listingClass does not cause a stats
        // lookup here.
        trackEvent(
            screenName = screenName,
            eventName = "shareListingOpen",
            listingId = listingId,
            listingCategoryId = categoryId,
            listingClass = listingClass
        )
    }

    /*
     * Track Social Login Success event
     * - tracks `userType` as `Visitor`, `authenticationType` as `social`, `socialNetwork` and `screen`
    */
    fun trackSocialLoginSuccess(socialNetwork: String, screen: String?) {
        // authenticationType is fixed to "social", and the network name is added as socialNetwork.
        trackEvent(
            eventName = "loginSuccess",
            userType = "Visitor",
            screen = screen,
            authenticationType = "social",
            socialNetwork = socialNetwork
        )
    }

    /*
     * Track Suggest Save Search Modal Open event
     * - tracks `searchId`
     */
    fun trackSuggestSearchSaveModalOpen(searchId: Long) {
        // The Long is turned into a string and parsed back at the top of trackEvent for the
        // saved-search check. As a search event, it also gets the search stats.
        trackEvent(
            eventName = "suggestSearchSaveModalOpen",
            searchId = searchId.toString()
        )
    }

    /*
     * Track Switch To Home Search event
    */
    fun trackSwitchToHomeSearch() {
        // Only the common parameters are sent.
        trackEvent(eventName = "switchToHomeSearch")
    }

    /*
     * Track Favorite Toggle event
     * - tracks `listingId`, `listingClass`, `screenName` and `favStateChange`
     * - also sends the `AddToFavorite` or `RemoveFromFavorite` stats action
    */
    fun trackFavoriteToggle(listingId: String, listingClass: String?, favState: Boolean, screenName: String) {
        // favoriteToggle is a listing event, so listing stats are looked up for a numeric
        // listingId unless listingClass is "ProjectListing".
        trackEvent(
            screenName = screenName,
            eventName = "favoriteToggle",
            listingId = listingId,
            favState = favState,
            listingClass = listingClass ?: ""
        )
        // The action follows favState: true sends AddToFavorite and false sends
        // RemoveFromFavorite. Failures are ignored by the empty error handler.
        statsApi
            .trackEvents(
                ActionsList(
                    listOf(
                        StatsActionData(
                            action = if (favState) {
                                "AddToFavorite"
                            } else {
                                "RemoveFromFavorite"
                            },
                            profileId = profileData.profileAccount?.id?.toString()
                                ?: authInteractor.getProfileIdFromToken(),
                            source = "homefinder_android",
                            ipAddress = EstimateMapper.getLocalIpAddress(),
                            listingId = listingId
                        )
                    )
                )
            )
            .observeOn(schedulers.background())
            .subscribeOn(schedulers.background())
            .subscribe({ }, { })
            .disposeOnCompleted()
    }
}
