/*
 * Runs property searches against the search API and turns each response into a SearchResult. Each
 * public search call sends a search request, passes the same mutable response DTO through a chain
 * of Single steps that fill in accounts, contact users, place names, categories, amenities and
 * views, and then maps it. The steps write into the DTO in place, so their order matters. For
 * example, attachContactUsers sets contact.userAccountId, which attachAccountNames later collects.
 * Listing, project, account, user and result-count caches are shared across calls, as are the
 * tracking stats in gtmTrackingRepo.
 */
package com.solsaria.model.repository.search

import app.config.AppConfig
import app.errorlog.Logger
import app.locale.toFilter
import app.locale.toSearchRequest
import app.locale.toSerpListing
import app.locale.toSerpProject
import app.localization.pickLocalizedText
import app.localization.withLocalization
import api.services.AccountApi
import api.services.PublishCategoryApi
import api.services.applyLocalizedTitle
import api.services.UserApi
import logging.Logger as Logger2
import com.solsaria.data.api.auth_network.AccountResponseDto
import com.solsaria.data.api.auth_network.AccountsRequestDto
import com.solsaria.data.api.auth_network.AccountsResponseDto
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.CategoryDto
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.ListingsCategoryRequestDto
import com.solsaria.data.api.auth_network.ListingsCategoryResponseDto
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.data.api.auth_network.SearchResponseBaseDto
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.data.api.auth_network.StatsValueDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.auth_network.UsersResponseDto
import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.data.cache.core.LRUCacheImpl
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.cache.SerpListingsCache
import com.solsaria.data.cache.SerpProjectsCache
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SearchResult
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.repository.repo.RepoRepository
import com.solsaria.system.ResourceManager
import schedulers.SchedulerProvider
import com.solsaria.ui.debug.DebugSettingsHolder
import filter.SearchRepository
import estimate.mapping.EstimateMapper
import search.filters.isEmpty
import search.filters.SearchLocationType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.datetime.Instant
import javax.inject.Inject

/**
 * create a new search (or update existing) and get listing ids + search metadata.
 */
class SearchRepoImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val gisApi: GisApiWithCache,
    private val publishingApi: PublishCategoryApi,

    private val serpListingsCache: SerpListingsCache,
    private val serpProjectsCache: SerpProjectsCache,

    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val dtoMapper: DtoMapper,

    private val usersApi: UserApi,
    private val accountsApi: AccountApi,

    private val accountsCache: AccountsCache,
    private val agentUserCache: AgentUserCache,
    private val schedulers: SchedulerProvider,
    private val debugSettings: DebugSettingsHolder,
    private val statsApi: SafeStatsApi,
    private val profileData: ProfileAuthHolder,
    private val repoRepository: RepoRepository,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val authInteractor: AuthInteractor,
    private val configHolder: AppConfig,
    private val resourceManager: ResourceManager
) : SearchRepository {

    /**
     * Maps a search id to its total result count. Only processSearchResponse, reached from
     * searchByPage, fills it, and countResults reads it.
     */
    private val resultCountCache = LRUCacheImpl<Long, Int>()

    /**
     * A cache hit answers at once with the full name, or "" when the name is null. On a miss one
     * user is fetched, and cacheUsersAndGetName both caches it and picks the name.
     */
    private fun getAgentUserName(agentUserId: Long): Single<String?> {
        val userDto = agentUserCache.get(agentUserId)
        return if (userDto != null) {
            Single.just(userDto.fullName ?: "")
        } else {
            usersApi.getUsersAsAgent(UsersRequestDto(listOf(agentUserId)))
                .map { userResponse -> cacheUsersAndGetName(userResponse) }
        }
    }

    /**
     * Only the first user in the response is cached and read. The result is null when the response
     * has no users, and "" when the user has no full name.
     */
    private fun cacheUsersAndGetName(usersResponse: UsersResponseDto): String? {
        val userDto = usersResponse.users.firstOrNull()
        userDto?.let {
            agentUserCache.put(it.id, it)
        }
        return userDto?.let { it.fullName ?: "" }
    }

    /**
     * Sends one "DisplaySearch" event per shown listing in a single trackEvents call, subscribed
     * on the io scheduler. The empty success and error handlers mean a failed send is dropped and
     * never reaches the search result.
     */
    private fun sendDisplayStats(
        listings: List<SerpListing>,
        searchId: String,
        context: String,
        skip: Int,
        searchPage: String,
    ): Disposable {
        // Position is the 1-based rank across pages: with skip 20, the first listing (index 0)
        // gets "21". The profile id comes from the signed-in account, or from the token when there
        // is no profile account. The object id prefers the project id over the listing id.
        val listingMetricDisplaySearchDataAnalytics: List<StatsActionData> = listings.mapIndexed { index, listing ->
            val profileId = profileData.profileAccount?.id?.toString() ?:
                authInteractor.getProfileIdFromToken()
            StatsActionData(
                action = "DisplaySearch",
                profileId = profileId,
                source = "listingsapp_android",
                ipAddress = EstimateMapper.localIpAddress(),
                objectId = "${listing.projectId ?: listing.listingId}",
                categoryId = "${listing.category.id}",
                value = StatsValueDto(
                    position = "${skip + index + 1}",
                    page = searchPage,
                    labels = if (listing.isNew) listOf("New")
                    else null,
                    context = context
                ),
                searchId = searchId
            )
        }
        return statsApi.trackEvents(
            ActionsList(listingMetricDisplaySearchDataAnalytics)
        )
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Looks up the filter's place and sets isTypeSwitchAllowed on the same response. It is false
     * when the place type is a postal code, an administrative area of level 1 to 4, or a country,
     * and true for any other type.
     */
    private fun fetchPlaceInfo(
        searchResponse: SearchResponseBaseDto
    ): Single<SearchResponseBaseDto> {
        val placeId = searchResponse.search?.filters?.listings?.location?.placeId.orEmpty()

        return gisApi.getPlaceInfo(placeId).flatMap {

            // The same type list appears in searchByPostalPlace, where those types force an exact
            // search. Keeping the two lists equal ties the switch flag to the exact-search rule.
            val postalPlaceTypeList = listOf(
                "postal_code",
                "administrative_area_level_1",
                "administrative_area_level_2",
                "administrative_area_level_3",
                "administrative_area_level_4",
                "country",
            )

            // A null search object skips the assignment, and the response still passes through
            // unchanged.
            searchResponse.search?.isTypeSwitchAllowed = !postalPlaceTypeList.contains(it.type)
            Single.just(searchResponse)
        }
    }

    /**
     * Chooses a fallback title when the response carries neither a title nor an automatic
     * subtitle, as used by toSearchResult.
     */
    private fun buildSearchTitle(
        response: SearchResponseBaseDto,
    ): String {
        // title for agency search
        val agentUserId = response.search?.filters?.listings?.accountId

        // Any non-null accountId in the listing filter yields the fixed agency title, before the
        // types are looked at.
        if (agentUserId != null) {
            return "Agency search"
        }

        // Property type texts are joined with ", ", and the transaction type is then added after "
        // - ". For example, types Apartment and House with transaction Sale give "Apartment, House
        // - Sale".
        val reletedPropertyTypesName = response.search?.filters?.listings?.types?.joinToString(", ") {
            it.text
        }

        val reletedTransactionTypesName =
            response.search?.filters?.listings?.transactionType?.text

        listOf(
            reletedPropertyTypesName,
            reletedTransactionTypesName
        )
            .filterNot { it.isNullOrEmpty() }
            .joinToString(" - ")
            .let {
                // When both parts are null or empty, the search id is used, giving for example
                // "Id:42".
                if (it.isNotEmpty()) {
                    return it
                }
                return "Id:" + response.search?.id
            }
    }

    /**
     * With the debug flag on, every listing's category is cleared. attachListingCategories, which
     * runs next, then asks the publishing API for the categories of all of them.
     */
    private fun clearListingCategoriesInDebug(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        return if (debugSettings.categoryDisableInSERP) {
            searchResponse.listings?.forEach {
                it.category = null
            }
            Single.just(searchResponse)
        } else Single.just(searchResponse)
    }

    /**
     * Search by postal code or administrative area level
     */
    private fun searchByPostalPlace(
        request: SearchRequest,
        regions: String?,
        sortByApi: String?,
        page: Int,
        it: PlaceInfoDto,
    ) = run {
        // A place of one of these types makes the search exact instead of nearby.
        val postalPlaceTypeList = listOf(
            "postal_code",
            "administrative_area_level_1",
            "administrative_area_level_2",
            "administrative_area_level_3",
            "administrative_area_level_4",
            "country",
        )
        // The copied filter is written back onto the caller's SearchRequest, so exact = true
        // remains on that request after the call.
        if (postalPlaceTypeList.contains(it.type)) {
            // return exact listings only
            request.filter = request.filter.copy(exact = true)
        }
        // The filter, the currency code from regional settings and the configured region id
        // together make the request body.
        val searchRequestDto = toSearchRequest(request.filter, regions,
            configHolder.regionId)

        // count takes the page argument, which searchByPage fills with itemsPerPage. No skip is
        // sent, so the first page comes back.
        searchApi.createAndGetResults(
            request = searchRequestDto,
            sort = sortByApi,
            count = page,
            searchNearby = request.nearBySearch.toString())
    }

    /**
     * Uses the account ids that applyUsersToContacts wrote onto contacts. It must therefore run
     * after attachContactUsers, or it finds no ids and passes the response through unchanged.
     */
    private fun attachAccountNames(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        val listAccountIds = collectAgentIds(searchResponse)
        return if (listAccountIds.isNotEmpty()) {
            accountsApi.getAccounts(AccountsRequestDto(listAccountIds))
                .map { respUsers -> applyAccountsToContacts(searchResponse, this, respUsers) }

        } else Single.just(searchResponse)
    }

    /**
     * Only fills a title that is still null. In searchByPage it runs after
     * attachLocalizedAccountTitle, so an account name set there wins over the agent user's name.
     */
    private fun resolveAgentName(response: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        if (response.search?.title != null) {
            return Single.just(response)
        }

        // With no agentUserId in the filter, the response passes on untouched. A user without a
        // full name leaves the title as "".
        return response.search?.filters?.listings?.agentUserId?.let { agentUserId ->
            getAgentUserName(agentUserId).map { agentName ->
                response.search?.title = agentName
                response
            }
        } ?: Single.just(response)
    }

    /**
     * Gathers the distinct place ids of all listings plus the filter's place and resolves them in
     * one getPlaces call. No call is made when there are no ids.
     */
    private fun attachPlaceNames(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        val listPlaceIds = searchResponse.listings.orEmpty().mapNotNull { it.location?.placeId }
            .plus(listOfNotNull(searchResponse.search?.filters?.listings?.location?.placeId)).distinct()

        return if (listPlaceIds.isNotEmpty()) {
            // Captured before the request, so the same place is used to localize the search title
            // once the places arrive.
            val filterPlaceId = searchResponse.search?.filters?.listings?.location?.placeId
            val locale = regionalSettingsHolder.settings.language
            // The tracking stats take the English name of the first returned place of each type. A
            // type that is missing becomes "".
            gisApi.getPlaces(PlacesRequestDto(listPlaceIds)).map { places ->
                gtmTrackingRepo.lastSearchStats = gtmTrackingRepo.lastSearchStats.copy(
                    admAreaLevel1 = places.places.find { it.type == "administrative_area_level_1" }?.localizations?.let { it.withLocalization("en") {
                        it.name
                    } } ?: "",
                    admAreaLevel2 = places.places.find { it.type == "administrative_area_level_2" }?.localizations?.let { it.withLocalization("en") {
                        it.name
                    } } ?: "",
                    country = places.places.find { it.type == "country" }?.localizations?.let { it.withLocalization("en") {
                        it.name
                    } } ?: "",
                    locality = places.places.find { it.type == "locality" }?.localizations?.let { it.withLocalization("en") {
                        it.name
                    } } ?: "",
                    postalcode = places.places.find { it.type == "postal_code" }?.localizations?.let { it.withLocalization("en") {
                        it.name
                    } } ?: "")
                // A listing is only updated when its own place id is among the returned places.
                // Its admin areas and country, however, come from the first place of that type
                // anywhere in the batch, in English, not from a lookup per listing.
                searchResponse.listings?.forEach { listing ->
                    listing.location?.placeId?.let { placeId ->
                        places.places.find { it.placeId == placeId }?.localizations?.let {
                            val admAreaLevel1 = places.places.find { it.type == "administrative_area_level_1" }?.localizations?.let { it.withLocalization("en") {
                                it.name
                            } } ?: ""

                            val admAreaLevel2 = places.places.find { it.type == "administrative_area_level_2" }?.localizations?.let { it.withLocalization("en") {
                                it.name
                            } } ?: ""

                            val country = places.places.find { it.type == "country" }?.localizations?.let { it.withLocalization("en") {
                                it.name
                            } } ?: ""

                            // locality is read inside apply on the entry picked for the user's
                            // language, while the other three values were resolved in English
                            // above.
                            it.withLocalization(locale) {
                                it.apply {
                                    listing.location?.admAreaLevel1 = admAreaLevel1
                                    listing.location?.admAreaLevel2 = admAreaLevel2
                                    listing.location?.country = country
                                    listing.location?.locality = locality
                                }
                            }
                        }
                    }
                }
                // Only the filter's own place drives the localized title. The listings' places do
                // not affect it.
                filterPlaceId?.let {
                    places.places.find { it.placeId == filterPlaceId }?.localizations?.let {
                        it.withLocalization(locale) {
                            searchResponse.search?.let { search ->
                                search.applyLocalizedTitle(it)
                            }
                        }
                    }
                }
                searchResponse
            }
        } else Single.just(searchResponse)
    }

    /**
     * Resolves every contact's userId in one request. applyUsersToContacts then copies the user
     * data onto the contacts and caches the users.
     */
    private fun attachContactUsers(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        val listUserIds = collectUserIds(searchResponse)

        return if (listUserIds.isNotEmpty()) {
            usersApi.getUsersAsAgent(UsersRequestDto(listUserIds))
                .map { respUsers -> applyUsersToContacts(searchResponse, this, respUsers) }

        } else Single.just(searchResponse)
    }

    /**
     * Skips when a title is already set. Otherwise the filter's accountId gives a title: the
     * account name in the user's language, or the account id as text when no text fits.
     */
    private fun attachLocalizedAccountTitle(response: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        if (response.search?.title != null) {
            return Single.just(response)
        }

        return response.search?.filters?.listings?.accountId?.let { accountId ->
            val locale = regionalSettingsHolder.settings.language
            // Reuses the accounts cache, which loadAccountsForListings and attachAccountNames have
            // filled earlier in the same chain, so a cached account costs no request.
            fetchAccountTexts(accountId).map { accountTexts ->
                response.search?.let { search ->
                    val agentName = accountTexts.pickLocalizedText(locale)?.text
                        ?: accountId.toString()
                    search.title = agentName
                }
                response
            }
        } ?: Single.just(response)
    }

    /**
     * Only listings whose category is still null are sent, as distinct ids converted to strings.
     * When every listing has a category, or the list is null or empty, the response passes
     * through.
     */
    private fun attachListingCategories(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        val listingIds = searchResponse.listings
            ?.filter { it.category == null }
            ?.map { it.id }
            ?.distinct()

        return if (!listingIds.isNullOrEmpty()) {
            publishingApi.submitPublishCategory(
                ListingsCategoryRequestDto(listingIds.map { it.toString() })
            ).map { categoryResponse ->
                applyListingCategories(searchResponse, categoryResponse)
            }
        } else Single.just(searchResponse)
    }

    /**
     * Both lookups must succeed for the zip to emit. A failure in either one fails the whole
     * search chain.
     */
    private fun attachAmenitiesAndViews(searchResponse: SearchResponseBaseDto): Single<SearchResponseBaseDto> {
        return Single.zip(
            repoRepository.getPropertyAmenities(),
            repoRepository.getViewLandscapes()
        ) { amenities, views ->
            applyAmenitiesAndViews(searchResponse, amenities, views)
        }
    }

    /**
     * Every listing and project gets the same two map references.
     */
    private fun applyAmenitiesAndViews(
        dto: SearchResponseBaseDto,
        amenitites: Map<String, String>,
        views: Map<String, String>
    ): SearchResponseBaseDto {
        dto.listings?.forEach {
            it.repoAmenitiesMap = amenitites
            it.repoViewsMap = views
        }
        dto.projects?.forEach {
            it.repoAmenitiesMap = amenitites
            it.repoViewsMap = views
        }
        return dto
    }

    /**
     * Maps listings and projects one by one. A single item that fails to map is logged and dropped
     * rather than failing the page. Any other exception is logged and rethrown.
     */
    private fun toSearchResult(response: SearchResponseBaseDto, sort: SerpSort): SearchResult {
        try {
            // With listings null, mapNotNull is skipped and orEmpty gives an empty list.
            val serpListingItems = response.listings?.mapNotNull {
                try {
                    dtoMapper.toSerpListing(it)
                } catch (e: Exception) {
                    Logger2.get(this).logError(e,
                        "toSerpListingItem crashed for listing ${it.id}")
                    null
                }
            }.orEmpty()

            val serpProjectItems = response.projects?.mapNotNull {
                try {
                    // Each project is mapped together with the full listing list of the same
                    // response.
                    dtoMapper.toSerpProject(it, response.listings)
                } catch (e: Exception) {
                    Logger2.get(this).logError(e,
                        "toSerpProjectItem crashed for listing ${it.id}")
                    null
                }
            }.orEmpty()

            // Title precedence is the stored title, then the automatic subtitle, then
            // buildSearchTitle. The subtitle is filled only when a non-blank title exists. For
            // example, title "My flat" with automatic subtitle "2 rooms" gives subtitle "2 rooms",
            // while no title gives title "2 rooms" and subtitle "".
            val searchResult = SearchResult(
                listings = serpListingItems,
                projects = serpProjectItems,
                filter = toFilter(response.search?.filters),
                total = response.total,
                title = response.search?.title
                    ?: response.search?.automaticSubtitle
                    ?: buildSearchTitle(response),
                subtitle = if (!response.search?.title.isNullOrBlank())
                    response.search?.automaticSubtitle ?: "" else "",
                searchId = response.search?.id ?: 0L,
                sortBy = sort,
                isSaved = response.search?.isSaved ?: false,
                emailNotification = response.search?.notifications?.contains("Email") ?: false,
                saveSearchDate = try {
                    response.search?.saveSearchDate?.let {
                        // The stored date has "Z" appended and is parsed as a UTC instant into
                        // epoch milliseconds. A missing date gives 0, and an unparsable one is
                        // logged and also gives 0.
                        Instant.parse("${it}Z").toEpochMilliseconds()
                    } ?: 0L
                } catch (e: Exception) {
                    Logger2.get(this)
                        .logError(e, "DtoMapper: Bad date: ${response.search?.saveSearchDate}")
                    0L
                },
                unreadTotal = response.unreadTotal,
                dropsTotal = response.priceDropsTotal,
                increasesTotal = response.priceIncreasesTotal,
                isTypeSwitchAllowed = response.search?.isTypeSwitchAllowed,
                automaticSubtitle = response.search?.automaticSubtitleDefault,
                pushNotification = response.search?.notifications?.contains("PushNotification") ?: false,
            )
            // The logged copy has its listings emptied, so the log line holds only the metadata.
            Logger.logDebug(this, "SearchResult = ${searchResult.copy(listings = emptyList())}")
            return searchResult
        } catch (e: Exception) {
            Logger2.get(this).logError(e, "Crash in toSearchResult: ${e.message}")
            throw e
        }

    }

    /**
     * A cached account answers without a request. A missing name becomes an empty list, which
     * makes attachLocalizedAccountTitle fall back to the account id.
     */
    private fun fetchAccountTexts(accountId: Long): Single<List<LocalizedTextDto>> {
        val account = accountsCache.get(accountId)
        return if (account != null) {
            Single.just(account.name ?: emptyList())
        } else {
            accountsApi.getAccount(accountId)
                .map { accountResponse -> cacheAccountTexts(accountResponse) }
        }
    }

    /**
     * Caches the fetched account under its id before returning its name texts.
     */
    private fun cacheAccountTexts(accountResponse: AccountResponseDto): List<LocalizedTextDto> {
        val account = accountResponse.account
        accountsCache.put(account.accountId, account)
        return account.name ?: emptyList()
    }

    /**
     * Fetches one window of results by skip and count, with none of the enrichment steps. It maps
     * and caches on the main scheduler.
     */
    override fun searchBySkip(
        searchRequest: SearchRequest,
        skip: Int,
        count: Int,
    ): Single<SearchResult> {
        val regions = regionalSettingsHolder.settings.currencyCode
        // A leading "-" marks descending order, as the two price sorts show: PriceAscSort sends
        // "price" and PriceDescSort sends "-price". JustForYouSort sends no sort parameter.
        val sortByApi: String? = when (searchRequest.sortBy) {
            is SerpSort.JustForYouSort -> null
            is SerpSort.DateSort -> "-" + "updateDate"
            is SerpSort.PriceAscSort -> "price"
            is SerpSort.PriceDescSort -> "-" + "price"
            is SerpSort.AreaLivingSort -> "-" + "areaLiving"
            is SerpSort.NumberOfRoomsSort -> "-" + "numberOfRooms"
            is SerpSort.PriceLastDropAmountSort -> "-" + "priceLastDropAmount"
            is SerpSort.PriceLastIncreaseAmountSort -> "-" + "priceLastIncreaseAmount"
        }

        // A null or empty class list becomes both property and project listings. A list containing
        // UnitListing is replaced by the same pair. Any other list is kept. The change is written
        // onto the caller's filter.
        if (searchRequest.filter.classes.isNullOrEmpty()) {
            searchRequest.filter.classes = listOf("PropertyListing", "ProjectListing")
        } else {
            if (searchRequest.filter.classes?.contains("UnitListing") == true) {
                searchRequest.filter.classes = listOf("PropertyListing", "ProjectListing")
            }
        }

        val searchRequestDto = toSearchRequest(searchRequest.filter, regions,
            configHolder.regionId)

        // Only the request is subscribed on io. Because of observeOn, the map step below runs on
        // the main scheduler.
        return searchApi.searchForPreview(
            searchRequestDto,
            count,
            skip,
            sortByApi
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { response -> cacheAndMapResult(searchRequest, response) }
    }

    /**
     * Returns null until searchByPage has completed for that search id.
     */
    override fun countResults(searchId: Long): Int? = resultCountCache.get(searchId)

    /**
     * Applies the same sort mapping as searchBySkip but leaves the filter classes as given. It
     * runs the enrichment chain without the title, amenities and place-info steps. It does not
     * fill the caches, the result count or the tracking stats.
     */
    override fun searchByOffset(
        searchRequest: SearchRequest,
        skip: Int,
        count: Int,
    ): Single<SearchResult> {
        val regions = regionalSettingsHolder.settings.currencyCode
        val sortByApi: String? = when (searchRequest.sortBy) {
            is SerpSort.JustForYouSort -> null
            is SerpSort.DateSort -> "-" + "updateDate"
            is SerpSort.PriceAscSort -> "price"
            is SerpSort.PriceDescSort -> "-" + "price"
            is SerpSort.AreaLivingSort -> "-" + "areaLiving"
            is SerpSort.NumberOfRoomsSort -> "-" + "numberOfRooms"
            is SerpSort.PriceLastDropAmountSort -> "-" + "priceLastDropAmount"
            is SerpSort.PriceLastIncreaseAmountSort -> "-" + "priceLastIncreaseAmount"
        }

        val searchRequestDto = toSearchRequest(searchRequest.filter, regions,
            configHolder.regionId)

        return searchApi.searchForPreview(
            searchRequestDto,
            count,
            skip,
            sortByApi)
            .flatMap { response -> loadAccountsForListings(response) }
            .flatMap { contactsResponse -> attachContactUsers(contactsResponse) }
            .flatMap { namedResponse -> attachAccountNames(namedResponse) }
            .flatMap { placedResponse -> attachPlaceNames(placedResponse) }
            .flatMap { filteredResponse -> clearListingCategoriesInDebug(filteredResponse)}
            .flatMap { response -> attachListingCategories(response) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { placedResponse -> toSearchResult(placedResponse, searchRequest.sortBy) }
    }

    /**
     * The main search path. It creates, changes or reads a server search, runs the full enrichment
     * chain, and records caches and stats before sending display events.
     */
    override fun searchByPage(
        searchRequest: SearchRequest,
        page: Int,
        itemsPerPage: Int,
    ): Single<SearchResult> {
        // Page numbers start at 1: page 3 with 20 per page gives skip 40, and page 0 or 1 gives 0.
        val skip = (page - 1).coerceAtLeast(0) * itemsPerPage
        val regions = regionalSettingsHolder.settings.currencyCode
        val sortBy: String? = when (searchRequest.sortBy) {
            is SerpSort.JustForYouSort -> null
            is SerpSort.DateSort -> "-" + "updateDate"
            is SerpSort.PriceAscSort -> "price"
            is SerpSort.PriceDescSort -> "-" + "price"
            is SerpSort.AreaLivingSort -> "-" + "areaLiving"
            is SerpSort.NumberOfRoomsSort -> "-" + "numberOfRooms"
            is SerpSort.PriceLastDropAmountSort -> "-" + "priceLastDropAmount"
            is SerpSort.PriceLastIncreaseAmountSort -> "-" + "priceLastIncreaseAmount"
        }

        // With no searchId a new search is created. With a searchId the filter is sent again only
        // when an update is flagged and the filter is not empty; otherwise stored results are
        // read at the given offset. The create and change calls pass only a limit, so they always
        // return the first page.
        val onSearch = if (searchRequest.searchId == null) {
            // A non-blank placeId sends the new search through the place lookup, so postal and
            // administrative places become exact searches.
            val isPostal = searchRequest.filter.placeId.isNullOrBlank().not()
            if (isPostal) {
                // The !! follows from the non-blank check just above.
                gisApi.getPlaceInfo(placeId = searchRequest.filter.placeId!!).flatMap {
                    searchByPostalPlace(searchRequest, regions, sortBy, itemsPerPage, it)
                }
            } else {
                val searchRequestDto = toSearchRequest(searchRequest.filter, regions,
                    configHolder.regionId)

                searchApi.createAndGetResults(
                    request = searchRequestDto,
                    sort = sortBy,
                    count = itemsPerPage,
                    searchNearby = searchRequest.nearBySearch.toString()
                )
            }
        } else {
            // An empty filter is never sent as a change, even when needUpdate is set. It falls
            // through to reading the stored results instead.
            if (searchRequest.needUpdate && searchRequest.filter.isEmpty().not()) {
                searchApi.changeAndGetResults(
                    id = searchRequest.searchId!!,
                    request = toSearchRequest(searchRequest.filter, regions,
                        configHolder.regionId),
                    sort = sortBy,
                    count = itemsPerPage,
                    searchNearby = searchRequest.nearBySearch.toString())
            } else {
                // Only this branch passes skip, so only reads of an existing search can return
                // pages after the first.
                searchApi.getResults(
                    id = searchRequest.searchId!!,
                    count = itemsPerPage,
                    skip = skip,
                    sort = sortBy,
                    searchNearby = searchRequest.nearBySearch.toString()
                )
            }
        }

        // The steps pass one DTO along in this order. Accounts for listings come first, then
        // contact users, whose account ids attachAccountNames needs. Next comes the account title,
        // which wins over the agent name. After that come place names, the debug clearing, the
        // category fill, amenities, and finally the place type check.
        return onSearch
            .flatMap { response -> loadAccountsForListings(response) }
            .flatMap { contactsResponse -> attachContactUsers(contactsResponse) }
            .flatMap { namedResponse -> attachAccountNames(namedResponse) }
            .flatMap { titled -> attachLocalizedAccountTitle(titled) }
            .flatMap { titled -> resolveAgentName(titled) }
            .flatMap { placedResponse -> attachPlaceNames(placedResponse) }
            .flatMap { placedResponse -> clearListingCategoriesInDebug(placedResponse)}
            .flatMap { response -> attachListingCategories(response) }
            .flatMap { response -> attachAmenitiesAndViews(response) }
            .flatMap { searchResponse -> fetchPlaceInfo(searchResponse) }
            .doOnError { error ->
                Logger2.get(this).logError(error, "SearchRepoImpl: Upstream error: $error")
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { response ->
                processSearchResponse(searchRequest, response)
            }.doOnError { error ->
                Logger2.get(this).logError(error, "Search result mapping error: ${error.message}")
            }
            .doOnSuccess { result ->
                // send display stats
                sendDisplayStats(result.listings, result.searchId.toString(), "Search", skip, page.toString())
            }
    }

    /**
     * Archives the search on the server. Nothing is observed on another scheduler, so completion
     * arrives on the io scheduler.
     */
    override fun deleteSearch(searchId: Long): Completable {
        return searchApi.archiveSearch(id = searchId)
            .subscribeOn(schedulers.io())
    }

    /**
     * Copies automaticSubtitle into automaticSubtitleDefault before anything else, and
     * toSearchResult reports that copy as the result's automaticSubtitle. It then fetches contact
     * accounts for listings and developer accounts for projects in one call.
     */
    private fun loadAccountsForListings(
        searchResponse: SearchResponseBaseDto
    ): Single<SearchResponseBaseDto> {
        searchResponse.search?.automaticSubtitleDefault = searchResponse.search?.automaticSubtitle

        // Collect Account IDs from Listings
        val listAccountIdsl = searchResponse.listings?.mapNotNull { it.contactAccountId }?.distinct()

        // Collect Developer Account IDs from Projects
        val accIds = searchResponse.projects?.mapNotNull { project ->
            project.relatedAccounts?.find { it.itemType == "Developer" }?.relatedAccountId
        }?.distinct()

        // Combine both lists
        val listAccountIds = listAccountIdsl?.plus(accIds ?: emptyList())

        // When listings is null, the combined list is null too, so no request is made even if
        // projects carry developer ids.
        return if (!listAccountIds.isNullOrEmpty()) {
            accountsApi.getAccounts(AccountsRequestDto(listAccountIds))
                .map { respUsers -> applyAccountsToListings(
                    searchResponse,
                    this,
                    respUsers
                )
                }
        } else Single.just(searchResponse)
    }

    /**
     * Caches every returned account first. It then sets the agency logo and localized name on
     * listings with a contact account, and the developer logo on project listings and on projects.
     * An id with no matching account leaves those fields unchanged.
     */
    private fun applyAccountsToListings(
        dto: SearchResponseBaseDto,
        impl: SearchRepoImpl,
        accountsDto: AccountsResponseDto
    ): SearchResponseBaseDto {

        accountsDto.accounts.forEach { accountDto ->
            impl.accountsCache.put(accountDto.accountId, accountDto)
        }

        val locale = impl.regionalSettingsHolder.settings.language

        // Set the account details for the listings
        dto.listings?.forEach { listing ->
            if (listing.contactAccountId != null) {
                accountsDto.accounts.find { it.accountId == listing.contactAccountId }
                    ?.let { accountDto ->
                        listing.contactAgencyLogo = accountDto.logo
                        // The name is picked in the user's language, and a null name list leaves
                        // contactAgencyName null.
                        val localizedGisTextsNames = accountDto.name

                    listing.contactAgencyName = localizedGisTextsNames?.let {
                        it.pickLocalizedText(locale)
                    }?.text
                }
            }

            // Project Listing Scenario: Set logo if it's a project listing
            if (listing.isProjectListing) {
                // Only the first related account of type "Developer" is used.
                listing.relatedAccounts?.let { relatedAccounts ->
                    relatedAccounts.find { it.itemType == "Developer" }
                        ?.let { relatedAccount ->
                            val developerAccount = accountsDto.accounts.find {
                                it.accountId == relatedAccount.relatedAccountId
                            }
                            developerAccount?.let {
                                listing.developerAccountLogo = it.logo
                            }
                        }
                }
            }
        }

        // Set the developer logo for the projects
        dto.projects?.forEach { project ->
            // Access relatedAccounts and find the "Developer" type, then get logo
            project.relatedAccounts?.let { relatedAccounts ->
                relatedAccounts.find { it.itemType == "Developer" }?.let { relatedAccount ->
                    val developerAccount = accountsDto.accounts.find {
                        it.accountId == relatedAccount.relatedAccountId
                    }
                    developerAccount?.let {
                        project.developerAccountLogo = it.logo // Apply logo to the project
                    }
                }
            }
        }

        return dto
    }
    /**
     * Caches every returned user. It then copies the agent account id, WeChat and avatar onto each
     * contact whose userId matches. Contacts without a userId are never matched.
     */
    private fun applyUsersToContacts(
        dto: SearchResponseBaseDto,
        impl: SearchRepoImpl,
        usersDto: UsersResponseDto
    ): SearchResponseBaseDto {

        usersDto.users.forEach { userDto ->
            impl.agentUserCache.put(userDto.id, userDto)
        }

        dto.listings?.forEach { listing ->
            listing.contactUsers?.forEach { contact ->
                 usersDto.users.firstOrNull { userDto ->
                    contact.userId != null && userDto.id == contact.userId
                }?.let {
                    // The first role named "Agent" supplies userAccountId, which collectAgentIds
                    // later reads for attachAccountNames. A user without such a role sets it to
                    // null.
                    contact.userAccountId = it.accountsRoles?.firstOrNull {role ->  role.role == "Agent" }?.accountId
                    contact.weChat = it.weChat
                    contact.avatar = it.avatar
                    // Replace the contact name with the user's full name when they differ
                    if ("${contact.firstName} ${contact.lastName}" != it.fullName) {
                        contact.firstName = it.fullName
                        contact.lastName = ""
                    }
                }
            }
        }

        return dto
    }

    /**
     * Caches the accounts and copies isGlobalAgent onto the listing. When a listing has several
     * matching contacts, the last one visited sets the flag.
     */
    private fun applyAccountsToContacts(
        dto: SearchResponseBaseDto,
        impl: SearchRepoImpl,
        accountsDto: AccountsResponseDto
    ): SearchResponseBaseDto {

        accountsDto.accounts.forEach { accountDto ->
            impl.accountsCache.put(accountDto.accountId, accountDto)
        }

        dto.listings?.forEach {
            it.contactUsers?.forEach { contactUser ->
                accountsDto.accounts.find { accountDto ->
                    contactUser.userAccountId != null && accountDto.accountId == contactUser.userAccountId
                }?.let { accountDto ->
                    it.contactUserIsGlobalAgent = accountDto.isGlobalAgent
                }
            }
        }

        return dto
    }

    /**
     * Collects the account ids that applyUsersToContacts set, with nulls dropped and duplicates
     * removed.
     */
    private fun collectAgentIds(searchResponse: SearchResponseBaseDto) : List<Long> {
        val list = mutableListOf<Long?>()
        searchResponse.listings?.forEach {
            it.contactUsers?.forEach { contactUser ->
                list.add(contactUser.userAccountId)
            }
        }
        return list.filterNotNull().distinct()
    }

    /**
     * Collects the userId of every contact across all listings, with nulls dropped and duplicates
     * removed.
     */
    private fun collectUserIds(searchResponse: SearchResponseBaseDto) : List<Long> {
        val list = mutableListOf<Long?>()
        searchResponse.listings?.forEach {
            it.contactUsers?.forEach { contactUser ->
                list.add(contactUser.userId)
            }
        }
        return list.filterNotNull().distinct()
    }

    /**
     * Each listing scans every returned category and takes the one whose id equals its own. If
     * several match, the last one wins. The name is always the fixed text "category".
     */
    private fun applyListingCategories(
        dto: SearchResponseBaseDto,
        responseDto: ListingsCategoryResponseDto
    ): SearchResponseBaseDto {

        // Loop through the listings and apply the category from the response
        dto.listings?.forEach { listing ->
            responseDto.categories.forEach { category ->
                if (listing.id == category.id) {
                    // Only the id carries meaning here. It is the numeric categoryId turned into a
                    // string.
                    listing.category = CategoryDto(
                        id = category.categoryId.toString(),
                        name = "category"
                    )
                }
            }
        }
        return dto
    }

    /**
     * Writes the server's search id back onto the request and clears needUpdate. The next
     * searchByPage call with the same request therefore reads the stored results at an offset
     * instead of resending the filter.
     */
    private fun processSearchResponse(
        request: SearchRequest,
        response: SearchResponseBaseDto,
    ): SearchResult {
        request.searchId = response.search?.id
        request.needUpdate = false
        response.listings?.forEach {
            // Archived listings and projects are kept out of the serp caches. A null isArchived
            // counts as not archived.
            if (it.isArchived != true) {
                serpListingsCache.put(it.id, it)
            }
        }
        response.projects?.forEach {
            if (it.isArchived != true) {
                serpProjectsCache.put(it.id, it)
            }
        }
        response.search?.let {
            // Stores the total under the search id for countResults.
            resultCountCache.put(it.id, response.total)
        }
        response.facets?.let {
            repoRepository.cachePopularFilters(
                facets = it, filters = response.search?.filters?.listings
            )
        }

        // Non-empty polygons mean a map search. Otherwise exact = true gives EXACT, and false or
        // null gives NEARBY.
        val locationOption = response.search?.filters?.listings?.location?.polygons
            .isNullOrEmpty().let {
                if (it.not()) {
                    SearchLocationType.MAP_LOCATION
                } else {
                    (response.search?.filters?.listings?.location?.exact ?: false).let {
                        if (it) {
                            SearchLocationType.EXACT
                        } else
                            SearchLocationType.NEARBY
                    }
                }
            }


        // Each value is built with a string template, so a list renders like "[flat, house]" and a
        // missing value renders as "null".
        gtmTrackingRepo.lastSearchStats = gtmTrackingRepo.lastSearchStats.copy(
            propertyType = "${response.search?.filters?.listings?.types?.map { it.key }}",
            numberOfResults = "${response.total}",
            numberOfNewResults = "${response.unreadTotal}",
            amenities = "${response.search?.filters?.listings?.amenities?.map { it.key }}",
            proximities = "${response.search?.filters?.listings?.proximities?.map { it.key }}",
            viewLandscapes = "${response.search?.filters?.listings?.viewLandscapes?.map { it.key }}",
            orientations = "${response.search?.filters?.listings?.orientations?.map { it.key }}",
            wishedAmenities = "${response.search?.filters?.listings?.preferredAmenities?.map { it.key }}",
            wishedViewLandscapes = "${response.search?.filters?.listings?.preferredViewLandscapes?.map { it.key }}",
            numberOfRoomsMin = "${response.search?.filters?.listings?.numberOf?.rooms?.min}",
            numberOfBedroomsMin = "${response.search?.filters?.listings?.numberOf?.bedrooms?.min}",
            numberOfBathroomsMin = "${response.search?.filters?.listings?.numberOf?.bathrooms?.min}",
            priceMin = "${response.search?.filters?.listings?.price?.min}",
            priceMax = "${response.search?.filters?.listings?.price?.max}",
            viewTypes = "${response.search?.filters?.listings?.viewTypes?.map { it.key }}",
            wishedViewTypes = "${response.search?.filters?.listings?.preferredViewTypes?.map { it.key }}",
            locationType = locationOption,
            locationTypeText = resourceManager.getString(locationOption.stringResId)
        )
        return toSearchResult(response, request.sortBy)
    }

    /**
     * Used by searchBySkip. It caches every listing and project, archived ones included, and does
     * not record a result count or tracking stats.
     */
    private fun cacheAndMapResult(
        request: SearchRequest,
        dto: SearchResponseBaseDto
    ): SearchResult {
        dto.listings?.forEach { item ->
            serpListingsCache.put(item.id, item)
        }
        dto.projects?.forEach { project ->
            serpProjectsCache.put(project.id, project)
        }
        return toSearchResult(dto, request.sortBy)
    }
}
