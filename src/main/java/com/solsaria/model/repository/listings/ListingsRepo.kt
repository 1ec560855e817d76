/*
 * Loads real-estate listings and projects from the listings service and enriches each response
 * through a chain of optional lookups: category, place localization, viewport, time zone, contact
 * users, accounts, unit listings and project companies. The enriched results are cached and mapped
 * to UI entities. The public Single-returning methods subscribe their requests on the io scheduler
 * and switch to main before writing the listing and project caches. getPages and buildListingStats
 * later read those caches synchronously. Every enrichment step turns its own failure into the
 * unchanged response, and the steps mutate that one response object in place. A successful detail
 * load also sends a ViewDetail stats event whose outcome is ignored.
 */
package com.solsaria.model.repository.listings

import android.content.Context
import api.services.AccountApi
import api.services.ListingsApi
import api.services.PublishCategoryApi
import api.services.UserApi
import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.cache.DetailsListingsCache
import com.solsaria.data.cache.DetailsProjectsCache
import com.solsaria.data.cache.SerpListingsCache
import com.solsaria.data.cache.SerpProjectsCache
import com.google.gson.Gson
import com.solsaria.data.api.auth_network.AccountResponseDto
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.CategoryDto
import com.solsaria.data.api.auth_network.CompaniesRequestDto
import com.solsaria.data.api.auth_network.CompaniesResponseDto
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.ListingCategoryRequestDto
import com.solsaria.data.api.auth_network.ListingResponseDto
import com.solsaria.data.api.auth_network.ListingsRequestDto
import com.solsaria.data.api.auth_network.ListingsResponseDto
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.api.auth_network.ProjectResponseDto
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.data.api.auth_network.UserDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.auth_network.UsersResponseDto
import com.solsaria.features.datatracking.data.ListingStatsData
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.CompanyDetails
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.entity.Price
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.mappreview.adapter.MapPreviewListItem
import app.mapping.toDisplayPrice
import app.mapping.toProjectDisplayPrice
import app.mapping.toListingDetails
import app.mapping.toListingDetailsWithAccounts
import app.mapping.toProjectDetailsWithAccounts
import estimate.mapping.EstimateMapper
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import app.locale.toSerpListing
import app.locale.toSerpProject
import mapping.toLocalizedText
import schedulers.SchedulerProvider

/**
 * Works over four caches. The serp caches hold search-result DTOs filled by loadSerpListings. The
 * detail caches hold full responses filled by the detail chains and by unit fetches. Agent users
 * fetched for contacts are cached, so a later load can skip the users call when all of them are
 * present. Fetched accounts are stored in accountsCache.
 */
@Suppress("TooManyFunctions", "TooManyFunctions")
class ListingsRepo @Inject constructor(
    private val detailsListingsCache: DetailsListingsCache,
    private val detailsProjectsCache: DetailsProjectsCache,
    private val serpProjectsCache: SerpProjectsCache,
    private val serpListingsCache: SerpListingsCache,
    private val listingsApi: ListingsApi,
    private val gisApi: GisApiWithCache,
    private val usersApi: UserApi,
    private val statsApi: SafeStatsApi,
    private val profileData: ProfileAuthHolder,
    private val publishingApi: PublishCategoryApi,
    private val agentUserCache: AgentUserCache,
    private val accountsApi: AccountApi,
    private val accountsCache: AccountsCache,
    private val dtoMapper: DtoMapper,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider,
    private val authInteractor: AuthInteractor
) {
    /**
     * These are field-injected after construction, and reading them before injection throws.
     * Context and gson are used only to read the debug listing asset. Debug only selects that
     * asset and clears the category.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var debug: DebugSettingsHolder
    @Inject lateinit var gson: Gson

    /**
     * Builds a map preview card from cached data only, with no network call, and returns null when
     * the id is in neither the serp cache nor the details cache. The serp cache is checked first,
     * so a search-result DTO wins over a full details response for the same id. Only the class
     * string "ProjectListing" selects the project caches; any other value, including null, reads
     * the listing caches.
     */
    fun getPages(listingId: Long, listingClass: String?): MapPreviewListItem? {
        return if (listingClass == "ProjectListing") {
            val project = serpProjectsCache.get(listingId)
                ?: detailsProjectsCache.get(listingId)?.project
                ?: return null
            val serp = dtoMapper.toSerpProject(project, null)
            // Project prices come in the details form, so each details variant is converted field
            // by field to its serp counterpart. Hidden stays Hidden.
            val displayPrice =
                when (val details = dtoMapper.toProjectDisplayPrice(project.price)) {
                    is DisplayPriceDetails.Hidden -> DisplayPriceSerp.Hidden
                    is DisplayPriceDetails.PriceAmount ->
                        DisplayPriceSerp.PriceAmount(details.mainPrice, details.priceChange, details.rentMainPrice)
                    is DisplayPriceDetails.PriceString -> DisplayPriceSerp.PriceString(details.priceString)
                }
            // Projects have no short info line, so shortInfo is an empty string. isProject is set
            // to true no matter what the mapped project says, and transactionType is left null.
            MapPreviewListItem(
                listingId = serp.projectId,
                displayPrice = displayPrice,
                location = serp.location,
                shortInfo = "",
                photoUrl = serp.photoUrl,
                isFavorite = serp.isFavorite,
                isProject = true,
                title = serp.title,
                isNew = serp.isNew,
                transactionType = null,
                listingClass = serp.listingClass,
            )
        } else {
            val listing = serpListingsCache.get(listingId)
                ?: detailsListingsCache.get(listingId)?.listing
                ?: return null
            val serp = dtoMapper.toSerpListing(listing)
            // Unlike the project branch, isProject here follows the mapped listing's
            // isProjectListing flag.
            MapPreviewListItem(
                listingId = serp.listingId,
                displayPrice = serp.displayPrice,
                location = serp.location,
                shortInfo = serp.shortInfo,
                photoUrl = serp.photoUrl,
                isFavorite = serp.isFavorite,
                isProject = serp.isProjectListing,
                title = serp.title,
                isNew = serp.isNew,
                transactionType = null,
                listingClass = serp.listingClass,
            )
        }
    }

    /**
     * Fetches a translated version of the description fields named in descField and maps it to
     * ListingDetails without running the enrichment chain. The cache write happens inside map, on
     * the main scheduler.
     */
    fun loadListingDetails(
        listingId: Long,
        descField: Array<String>,
    ): Single<ListingDetails> =
        listingsApi.translateListing(listingId, descField)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { resp -> cacheListingDetails(listingId, resp) }

    /**
     * Full detail load: fetches the listing, or the bundled debug JSON when the debug flag is set,
     * then runs each enrichment step in order on the same mutable response. clearDebugPlace must
     * run before chainListingCategory, so that a category cleared by the debug flag is fetched
     * again from the publishing service. Each chained step turns its own error into the unchanged
     * response, so only the initial fetch, the debug read or the final mapping can fail the
     * Single. The result is cached on the main scheduler, and a ViewDetail event follows success.
     */
    fun loadListingDetailsChainPublic(listingId: Long, currencyCode: String): Single<ListingDetails> =
        (
            if (debug.useDebugJsonListing) {
                // fromCallable defers the asset read until subscription, so the subscribeOn below
                // moves the file read onto the io scheduler as well.
                loadDebugListing()
            } else {
                fetchListing(listingId, currencyCode)
            }
        )
            .subscribeOn(schedulers.io())
            .flatMap { resp -> clearDebugPlace(resp) }
            .flatMap { resp -> chainListingCategory(resp) }
            .flatMap { resp -> chainListingLocalization(resp) }
            .flatMap { resp -> chainListingPlace(resp) }
            .flatMap { resp -> chainListingPlaceRemote(resp) }
            .flatMap { resp -> chainListingContacts(resp) }
            .flatMap { resp -> loadListingDeveloper(resp) }
            .flatMap { resp -> chainListingCurrency(resp, currencyCode) }
            .observeOn(schedulers.main())
            .map { resp -> cacheAndMapListing(listingId, resp) }
            .doOnSuccess { details -> refreshListingStats(details) }

    /**
     * Builds stats data from cached listing data only and returns null when neither the serp cache
     * nor the details cache has the id; no network call is made. Numbers are formatted with
     * Locale.US so the decimal separator is always a dot whatever the device locale. For example,
     * 1234.5 becomes "1234.50".
     */
    fun buildListingStats(listingId: Long, currencyCode: String): ListingStatsData? {
        val listingDto =
            serpListingsCache.get(listingId)
                ?: detailsListingsCache.get(listingId)?.listing
                ?: return null

        val displayPrice = listingDto.price.toDisplayPrice()
        // Hidden prices are reported as "0", and string prices are passed through as given.
        val priceStr =
            when (displayPrice) {
                is DisplayPriceDetails.Hidden -> "0"
                is DisplayPriceDetails.PriceString -> displayPrice.priceString
                is DisplayPriceDetails.PriceAmount -> {
                    String.format(java.util.Locale.US, "%.2f", displayPrice.mainPrice.amount)
                }
            }
        val priceDto = listingDto.price
        // Only the change types "Drop" and "Increase" set a direction. Any other or missing type
        // leaves dropped null, which the sign step below treats like an increase.
        val dropped =
            when (priceDto?.lastChange?.type) {
                "Drop" -> true
                "Increase" -> false
                else -> null
            }
        // Takes the first "Converted" change entry that has a non-null, non-zero value and a
        // currency; that filter guarantees the non-null assertions hold. Example: entries
        // [Converted 0, Original 15 EUR] give no converted price and an original of 15, so the
        // change amount falls back to 15.
        val converted =
            priceDto?.lastChange?.amount
                ?.firstOrNull {
                    it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null
                }
                ?.let { Price(it.value!!, it.currencyId!!, dropped) }
        // Same filter for "Original". It is used only when no usable converted entry exists.
        val original =
            priceDto?.lastChange?.amount
                ?.firstOrNull {
                    it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null
                }
                ?.let { Price(it.value!!, it.currencyId!!, dropped) }
        // A price drop is reported as a negative change amount
        val changeAmt: Float? =
            if (dropped != true) {
                (converted ?: original)?.amount
            } else {
                (converted ?: original)?.amount?.let { -it }
            }
        // Example without a drop: main 100, change 20 gives 100 - 20 = 80. With a drop, changeAmt
        // is already negative and is subtracted: 100 - (-20) = 120. Null when the price is not a
        // plain amount or no usable change value exists.
        val oldPrice: Float? =
            if (displayPrice is DisplayPriceDetails.PriceAmount && changeAmt != null) {
                displayPrice.mainPrice.amount - changeAmt
            } else {
                null
            }
        // Both optional strings stay null when no change could be derived, and then the stats
        // record carries only the current price.
        val oldPriceStr = oldPrice?.let { String.format(java.util.Locale.US, "%.2f", it) }
        val changeAmtStr = changeAmt?.let { String.format(java.util.Locale.US, "%.2f", it) }

        // Missing location parts and a missing property type become empty strings. The two
        // administrative areas are the exception and stay null.
        return ListingStatsData(
            admAreaLevel1 = listingDto.location?.admAreaLevel1,
            admAreaLevel2 = listingDto.location?.admAreaLevel2,
            country = listingDto.location?.country ?: "",
            locality = listingDto.location?.city ?: "",
            postalcode = listingDto.location?.postcode ?: "",
            propertyType = listingDto.type?.value ?: "",
            price = priceStr,
            previousPrice = oldPriceStr,
            priceDifference = changeAmtStr,
        )
    }

    /**
     * Suspending variant that always fetches the listing, applies only the place localization
     * step, and caches the response in the details cache. It then computes the same stats as
     * buildListingStats. A null currencyCode falls back to the regional settings currency inside
     * fetchListing.
     */
    suspend fun loadListingStats(
        listingId: Long,
        currencyCode: String?,
    ): ListingStatsData {
        // A failed fetch throws from await. A failed localization lookup is absorbed, and the
        // unlocalized response is used instead.
        val dto = fetchListing(listingId, currencyCode)
            .flatMap { resp -> chainListingLocalizationRemote(resp) }
            .observeOn(schedulers.main())
            .map { resp -> cacheListingResponse(listingId, resp) }
            .await()
            .listing

        // The price derivation below mirrors buildListingStats: converted beats original, a drop
        // negates the amount, and the old price is the main price minus that amount. For example,
        // a main price of 250 with an increase of 50 gives an old price of 200.
        val displayPrice = dto.price.toDisplayPrice()
        val priceStr =
            when (displayPrice) {
                is DisplayPriceDetails.Hidden -> "0"
                is DisplayPriceDetails.PriceString -> displayPrice.priceString
                is DisplayPriceDetails.PriceAmount -> {
                    String.format(java.util.Locale.US, "%.2f", displayPrice.mainPrice.amount)
                }
            }
        val priceDto = dto.price
        val dropped =
            when (priceDto?.lastChange?.type) {
                "Drop" -> true
                "Increase" -> false
                else -> null
            }
        val converted =
            priceDto?.lastChange?.amount
                ?.firstOrNull {
                    it.type == "Converted" && it.value != null && it.value != 0f && it.currencyId != null
                }
                ?.let { Price(it.value!!, it.currencyId!!, dropped) }
        val original =
            priceDto?.lastChange?.amount
                ?.firstOrNull {
                    it.type == "Original" && it.value != null && it.value != 0f && it.currencyId != null
                }
                ?.let { Price(it.value!!, it.currencyId!!, dropped) }
        // A price drop is reported as a negative change amount
        val changeAmt: Float? =
            if (dropped != true) {
                (converted ?: original)?.amount
            } else {
                (converted ?: original)?.amount?.let { -it }
            }
        val oldPrice: Float? =
            if (displayPrice is DisplayPriceDetails.PriceAmount && changeAmt != null) {
                displayPrice.mainPrice.amount - changeAmt
            } else {
                null
            }
        return ListingStatsData(
            admAreaLevel1 = dto.location?.admAreaLevel1,
            admAreaLevel2 = dto.location?.admAreaLevel2,
            country = dto.location?.country ?: "",
            locality = dto.location?.city ?: "",
            postalcode = dto.location?.postcode ?: "",
            propertyType = dto.type?.value ?: "",
            price = priceStr,
            previousPrice = oldPrice?.let { String.format(java.util.Locale.US, "%.2f", it) },
            priceDifference = changeAmt?.let { String.format(java.util.Locale.US, "%.2f", it) },
        )
    }

    /**
     * Fetches several listings in one request and stores each raw DTO in the serp cache, which
     * getPages and buildListingStats read later. The mapped list keeps the order of the response.
     * Areas are requested in square feet when the regional settings are not metric; otherwise
     * unitArea is null.
     */
    fun loadSerpListings(
        listingIds: List<Long>,
        currencyCode: String,
    ): Single<List<SerpListing>> =
        listingsApi.getListings(
            ListingsRequestDto(listings = listingIds),
            currencyCode,
            unitArea =
                if (!regionalSettingsHolder.settings.isMetric) {
                    PROPERTY_AREA_SQUARE_FOOT
                } else {
                    null
                },
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { resp -> mapListingsToSerp(resp) }

    /**
     * Project counterpart of the listing chain. It fetches the project, then applies localization,
     * the cached or fetched viewport, the time zone, contact users, the developer account, unit
     * listings and project companies. Each step falls back to the unchanged response on error.
     * Caching and mapping run on the main scheduler, and then a ViewDetail event is sent with the
     * project id only.
     */
    fun loadProjectDetails(
        projectId: Long,
        currencyCode: String,
    ): Single<ProjectDetails> =
        fetchProject(projectId, currencyCode)
            .subscribeOn(schedulers.io())
            .flatMap { resp -> chainProjectLocalization(resp) }
            .flatMap { resp -> chainProjectPlace(resp) }
            .flatMap { resp -> chainProjectPlaceRemote(resp) }
            .flatMap { resp -> chainProjectContacts(resp) }
            .flatMap { resp -> chainProjectDeveloper(resp) }
            .flatMap { resp -> chainProjectCurrency(resp, currencyCode) }
            .flatMap { resp -> chainProjectCompanies(resp, currencyCode) }
            .observeOn(schedulers.main())
            .map { resp -> cacheProjectDetails(projectId, resp) }
            .doOnSuccess { details -> refreshProjectStats(details) }

    /**
     * Shared by the detail chain and loadListingStats. A null currencyCode uses the currency from
     * regional settings, and the unit rule matches the other requests.
     */
    private fun fetchListing(
        listingId: Long,
        currencyCode: String?,
    ): Single<ListingResponseDto> =
        listingsApi.getListing(
            id = listingId,
            currencyId = currencyCode ?: regionalSettingsHolder.settings.currencyCode,
            unitArea =
                if (!regionalSettingsHolder.settings.isMetric) {
                    PROPERTY_AREA_SQUARE_FOOT
                } else {
                    null
                },
        )

    /**
     * Same unit rule as fetchListing, but here the caller must always supply the currency.
     */
    private fun fetchProject(
        projectId: Long,
        currencyCode: String,
    ): Single<ProjectResponseDto> =
        listingsApi.getProject(
            id = projectId,
            currencyId = currencyCode,
            unitArea =
                if (!regionalSettingsHolder.settings.isMetric) {
                    PROPERTY_AREA_SQUARE_FOOT
                } else {
                    null
                },
        )

    /**
     * Updates the details cache only when an entry already exists for the id; with no earlier
     * entry, nothing is cached. The stored copy takes the new response but keeps descriptionFull,
     * title, automaticTitle and paymentTerms from the earlier entry. The returned details are
     * mapped from the new response as received. Both copy calls create new response and listing
     * objects, so the cached entry does not share those two objects with the returned response.
     */
    private fun cacheListingDetails(
        listingId: Long,
        resp: ListingResponseDto,
    ): ListingDetails {
        val existing = detailsListingsCache.get(listingId)
        if (existing != null) {
            detailsListingsCache.put(
                listingId,
                resp.copy(
                    listing =
                        resp.listing.copy(
                            descriptionFull = existing.listing.descriptionFull,
                            title = existing.listing.title,
                            automaticTitle = existing.listing.automaticTitle,
                            paymentTerms = existing.listing.paymentTerms,
                        ),
                ),
            )
        }
        return dtoMapper.toListingDetailsWithAccounts(resp)
    }

    /**
     * A failed place lookup is replaced by the response as it stood, so the chain continues
     * without a localized locality.
     */
    private fun chainListingLocalization(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingLocalizations(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Same fallback as chainListingLocalization. It is used only by loadListingStats.
     */
    private fun chainListingLocalizationRemote(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingLocalizations(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Fills the viewport from the embedded places or from a place lookup, and drops any error.
     */
    private fun chainListingPlace(resp: ListingResponseDto): Single<ListingResponseDto> =
        resolveListingLocation(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Always performs a place lookup for the time zone, separately from the viewport step, and
     * passes the response through on error.
     */
    private fun chainListingPlaceRemote(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingPlace(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Fetches a category only when the listing has none, and keeps the response on error.
     */
    private fun chainListingCategory(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingCategory(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Resolves contact users from the cache or the users service, and keeps the response on error.
     */
    private fun chainListingContacts(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingContactUsers(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Wraps loadListingAccount, which resolves the listing's contact account id, and keeps the
     * response on error.
     */
    private fun loadListingDeveloper(resp: ListingResponseDto): Single<ListingResponseDto> =
        loadListingAccount(resp).onErrorResumeNext(Single.just(resp))

    /**
     * Replaces the listing's units when the listing has a project class, and keeps the response on
     * error.
     */
    private fun chainListingCurrency(
        resp: ListingResponseDto,
        currencyCode: String,
    ): Single<ListingResponseDto> =
        loadListingCurrency(resp, currencyCode)
            .onErrorResumeNext(Single.just(resp))

    /**
     * Each project wrapper below follows the same rule: the wrapped step's error becomes the
     * unchanged response, so one failed lookup never fails the whole project load.
     */
    private fun chainProjectLocalization(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        loadProjectLocalizations(resp).onErrorResumeNext(Single.just(resp))

    private fun chainProjectPlace(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        resolveProjectLocation(resp).onErrorResumeNext(Single.just(resp))

    private fun chainProjectPlaceRemote(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        loadProjectPlace(resp).onErrorResumeNext(Single.just(resp))

    private fun chainProjectContacts(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        loadProjectContactUsers(resp).onErrorResumeNext(Single.just(resp))

    private fun chainProjectDeveloper(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        loadProjectDeveloperAccount(resp).onErrorResumeNext(Single.just(resp))

    private fun chainProjectCurrency(
        resp: ProjectResponseDto,
        currencyCode: String,
    ): Single<ProjectResponseDto> =
        loadProjectCurrency(resp, currencyCode).onErrorResumeNext(Single.just(resp))

    private fun chainProjectCompanies(
        resp: ProjectResponseDto,
        currencyCode: String,
    ): Single<ProjectResponseDto> =
        loadProjectCompanies(resp, currencyCode).onErrorResumeNext(Single.just(resp))

    /**
     * Final step of the full listing chain. It writes the enriched response into the details cache
     * under the id, then maps it.
     */
    private fun cacheAndMapListing(
        listingId: Long,
        resp: ListingResponseDto,
    ): ListingDetails {
        detailsListingsCache.put(listingId, resp)
        return dtoMapper.toListingDetailsWithAccounts(resp)
    }

    /**
     * Same cache write as cacheAndMapListing, but it returns the raw DTO so the stats can be
     * computed from it.
     */
    private fun cacheListingResponse(
        listingId: Long,
        resp: ListingResponseDto,
    ): ListingResponseDto {
        detailsListingsCache.put(listingId, resp)
        return resp
    }

    /**
     * Called from doOnSuccess, so the stats send cannot change the loaded details, and the send
     * itself does not wait for a result.
     */
    private fun refreshListingStats(details: ListingDetails) {
        sendViewDetailStats(
            listingId = details.id.toString(),
            categoryId = details.category.id.toString(),
        )
    }

    /**
     * The cached copy has places set to null, while the returned details are mapped from the full
     * response, places included.
     */
    private fun cacheProjectDetails(
        projectId: Long,
        resp: ProjectResponseDto,
    ): ProjectDetails {
        detailsProjectsCache.put(projectId, resp.copy(places = null))
        return dtoMapper.toProjectDetailsWithAccounts(resp)
    }

    private fun refreshProjectStats(details: ProjectDetails) {
        sendViewDetailStats(
            listingId = details.id.toString(),
        )
    }

    /**
     * Sends a single ViewDetail action and ignores both success and error through empty handlers.
     * The profile id comes from the signed-in profile account, or from the auth token when that
     * account or its id is missing. Callers here discard the returned Disposable, so this class
     * never cancels the request.
     */
    private fun sendViewDetailStats(
        listingId: String? = null,
        categoryId: String? = null,
        searchId: String? = null,
    ): Disposable {
        val profileId = profileData.profileAccount?.id?.toString()
            ?: authInteractor.getProfileIdFromToken()
        val actions =
            listOf(
                StatsActionData(
                    action = "ViewDetail",
                    profileId = profileId,
                    source = DEVICE_TYPE,
                    ipAddress = EstimateMapper.localIpAddress(),
                    listingId = listingId,
                    searchId = searchId,
                ),
            )
        // Both subscribeOn and observeOn use the io scheduler, so neither handler runs on the main
        // thread.
        return statsApi.trackEvents(ActionsList(actions))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Contacts without a user id are skipped. If the agent user cache holds every requested id,
     * the network call is avoided. Example: ids [4, 9] with only 4 cached give 1 of 2, so both ids
     * are fetched again and every returned user is cached. A null contact list leaves the response
     * unchanged.
     */
    private fun loadListingContactUsers(resp: ListingResponseDto): Single<ListingResponseDto> {
        val existingContactUsers = resp.listing.contactUsers
        return if (existingContactUsers != null) {
            val requestedIds = existingContactUsers.mapNotNull { it.userId }
            val cachedUsers =
                requestedIds.mapNotNull { id ->
                    agentUserCache.get(id)
                }
            // Comparing counts works because mapNotNull drops cache misses. An empty id list gives
            // 0 == 0, which yields an empty user list without any request.
            if (cachedUsers.size == requestedIds.size) {
                Single.just(cachedUsers)
            } else {
                usersApi.getUsersAsAgent(UsersRequestDto(userIds = requestedIds))
                    .map { resp -> cacheUsersForListing(resp) }
            }.map { listUsers -> attachListingContacts(resp, requestedIds, listUsers) }
        } else {
            Single.just(resp)
        }
    }

    /**
     * Stores every returned user by id, so a later load with the same contacts can be served from
     * the cache.
     */
    private fun cacheUsersForListing(usersDto: UsersResponseDto): List<UserDto> {
        usersDto.users.forEach { user ->
            agentUserCache.put(user.id, user)
        }
        return usersDto.users
    }

    /**
     * Fetches the contact account only when the listing names one and the response's accounts do
     * not already contain that id; otherwise the response passes through unchanged.
     */
    private fun loadListingAccount(resp: ListingResponseDto): Single<ListingResponseDto> {
        val accountId = resp.listing.contactAccountId
        return if (accountId != null) {
            val existing = resp.accounts?.firstOrNull { it.accountId == accountId }
            if (existing != null) {
                Single.just(resp)
            } else {
                accountsApi.getAccount(accountId)
                    .map { account -> attachListingAccount(resp, accountId, account) }
            }
        } else {
            Single.just(resp)
        }
    }

    /**
     * Puts the fetched account into the accounts cache, then appends it to the response's accounts
     * after removing any entry with the requested id. It mutates and returns the same response.
     */
    private fun attachListingAccount(
        resp: ListingResponseDto,
        oldAccountId: Long,
        accountResponse: AccountResponseDto,
    ): ListingResponseDto {
        accountsCache.put(accountResponse.account.accountId, accountResponse.account)
        val accounts =
            (resp.accounts ?: emptyList())
                .filter { account -> account.accountId != oldAccountId }
                .toMutableList()
                .apply { add(accountResponse.account) }
        resp.accounts = accounts
        return resp
    }

    /**
     * Copies user fields onto each contact whose user id matches a fetched user; contacts without
     * an id or without a match keep their old values. The user's full name goes into firstName and
     * lastName is blanked. userAccountId is the account of the user's first role named "Agent", or
     * null.
     */
    private fun attachListingContacts(
        resp: ListingResponseDto,
        requestedIds: List<Long>,
        users: List<UserDto>,
    ): ListingResponseDto {
        resp.listing.contactUsers?.forEach { contactUser ->
            val userId = contactUser.userId ?: return@forEach
            val user = users.firstOrNull { it.id == userId } ?: return@forEach
            contactUser.avatar = user.avatar
            contactUser.email = user.email
            contactUser.firstName = user.fullName
            contactUser.phone = user.phone
            contactUser.mobile = user.mobile
            contactUser.userAccountId = user.accountsRoles?.firstOrNull { it.role == "Agent" }?.accountId
            contactUser.lastName = ""
            contactUser.isArchived = user.isArchived
            contactUser.isDeleted = user.isDeleted
            contactUser.weChat = user.weChat
        }
        // isUnread is true when any user was resolved or when no ids were requested. For example,
        // ids [4] with an empty user list give false, while ids [] give true.
        val unreadFromContacts = users.isNotEmpty()
        val unreadFromListing = requestedIds.isEmpty()
        resp.listing.isUnread = unreadFromContacts || unreadFromListing
        return resp
    }

    /**
     * Same caching rule as the listing version. A null contact list gives null ids and an
     * untouched response, while a list whose contacts all lack ids gives an empty id list.
     */
    private fun loadProjectContactUsers(resp: ProjectResponseDto): Single<ProjectResponseDto> {
        val requestedIds = resp.project.contactUsers?.mapNotNull { it.userId }
        return if (requestedIds != null) {
            val cachedUsers =
                requestedIds.mapNotNull { id ->
                    agentUserCache.get(id)
                }
            if (cachedUsers.size == requestedIds.size) {
                Single.just(cachedUsers)
            } else {
                usersApi.getUsersAsAgent(UsersRequestDto(userIds = requestedIds))
                    .map { resp -> cacheUsersForProject(resp) }
            }.map { listUsers -> attachProjectContacts(resp, requestedIds, listUsers) }
        } else {
            Single.just(resp)
        }
    }

    /**
     * Same as cacheUsersForListing; both fill the shared agent user cache.
     */
    private fun cacheUsersForProject(usersDto: UsersResponseDto): List<UserDto> {
        usersDto.users.forEach { user ->
            agentUserCache.put(user.id, user)
        }
        return usersDto.users
    }

    /**
     * The developer is the first related account whose itemType is "Developer". Only its id is
     * used, and it is fetched only when the response's accounts lack it.
     */
    private fun loadProjectDeveloperAccount(resp: ProjectResponseDto): Single<ProjectResponseDto> {
        val developerId =
            resp.project.relatedAccounts?.firstOrNull { account ->
                account.itemType == DEVELOPER_ITEM_TYPE
            }?.relatedAccountId
        return if (developerId != null) {
            val existing = resp.accounts?.firstOrNull { it.accountId == developerId }
            if (existing != null) {
                Single.just(resp)
            } else {
                accountsApi.getAccount(developerId)
                    .map { account -> attachProjectAccount(resp, developerId, account) }
            }
        } else {
            Single.just(resp)
        }
    }

    /**
     * Applies the same field mapping and isUnread rule as attachListingContacts, here to the
     * project's contacts.
     */
    private fun attachProjectContacts(
        resp: ProjectResponseDto,
        requestedIds: List<Long>,
        users: List<UserDto>,
    ): ProjectResponseDto {
        resp.project.contactUsers?.forEach { contactUser ->
            val userId = contactUser.userId ?: return@forEach
            val user = users.firstOrNull { it.id == userId } ?: return@forEach
            contactUser.avatar = user.avatar
            contactUser.email = user.email
            contactUser.firstName = user.fullName
            contactUser.phone = user.phone
            contactUser.mobile = user.mobile
            contactUser.userAccountId = user.accountsRoles?.firstOrNull { it.role == "Agent" }?.accountId
            contactUser.lastName = ""
            contactUser.isArchived = user.isArchived
            contactUser.isDeleted = user.isDeleted
            contactUser.weChat = user.weChat
        }
        val unreadFromContacts = users.isNotEmpty()
        val unreadFromProject = requestedIds.isEmpty()
        resp.project.isUnread = unreadFromContacts || unreadFromProject
        return resp
    }

    /**
     * For the three project classes, requests the project's listings again in the chosen currency
     * and unit and stores them as the project's units. Any other class, or a null class, leaves
     * the response as it is. For example, class "Project" triggers the request and class "Listing"
     * does not.
     */
    private fun loadProjectCurrency(
        resp: ProjectResponseDto,
        currencyCode: String,
    ): Single<ProjectResponseDto> =
        resp.project.listingClass?.let { listingClass ->
            if (listingClass == LISTING_CLASS_PROJECT ||
                listingClass == LISTING_CLASS_PROJECT_AS_LISTING ||
                listingClass == LISTING_CLASS_PROJECT_LISTING
            ) {
                listingsApi.getProjectListings(
                    listingId = resp.project.id,
                    currencyId = currencyCode,
                    unitArea =
                        if (!regionalSettingsHolder.settings.isMetric) {
                            PROPERTY_AREA_SQUARE_FOOT
                        } else {
                            null
                        },
                )
                    .map { listingsResp -> cacheProjectListings(resp, listingsResp) }
            } else {
                Single.just(resp)
            }
        } ?: Single.just(resp)

    /**
     * Same rule for a listing whose class is one of the project classes. Its own id is used to
     * fetch the project listings, which become its units.
     */
    private fun loadListingCurrency(
        resp: ListingResponseDto,
        currencyCode: String,
    ): Single<ListingResponseDto> =
        resp.listing.listingClass?.let { listingClass ->
            if (listingClass == LISTING_CLASS_PROJECT ||
                listingClass == LISTING_CLASS_PROJECT_AS_LISTING ||
                listingClass == LISTING_CLASS_PROJECT_LISTING
            ) {
                listingsApi.getProjectListings(
                    listingId = resp.listing.id,
                    currencyId = currencyCode,
                    unitArea =
                        if (!regionalSettingsHolder.settings.isMetric) {
                            PROPERTY_AREA_SQUARE_FOOT
                        } else {
                            null
                        },
                )
                    .map { listingsResp -> attachListingsToProject(resp, listingsResp) }
            } else {
                Single.just(resp)
            }
        } ?: Single.just(resp)

    /**
     * Project counterpart of attachListingAccount, used here for the developer account.
     */
    private fun attachProjectAccount(
        resp: ProjectResponseDto,
        oldAccountId: Long,
        accountResponse: AccountResponseDto,
    ): ProjectResponseDto {
        accountsCache.put(accountResponse.account.accountId, accountResponse.account)
        val accounts =
            (resp.accounts ?: emptyList())
                .filter { account -> account.accountId != oldAccountId }
                .toMutableList()
                .apply { add(accountResponse.account) }
        resp.accounts = accounts
        return resp
    }

    /**
     * Caches each unit as its own details entry wrapped in a ListingResponseDto, so opening that
     * unit later can start from the cache. The units keep the order of the response.
     */
    private fun cacheProjectListings(
        resp: ProjectResponseDto,
        listingsResp: ListingsResponseDto,
    ): ProjectResponseDto {
        val units =
            listingsResp.listings.map { listing ->
                detailsListingsCache.put(listing.id, ListingResponseDto(listing))
                dtoMapper.toListingDetails(listing)
            }
        resp.project.units = units
        return resp
    }

    /**
     * Fills the serp cache as a side effect of mapping each listing.
     */
    private fun mapListingsToSerp(resp: ListingsResponseDto): List<SerpListing> =
        resp.listings.map { listing ->
            serpListingsCache.put(listing.id, listing)
            dtoMapper.toSerpListing(listing)
        }

    /**
     * Same caching and unit replacement as cacheProjectListings, applied to a listing of a project
     * class.
     */
    private fun attachListingsToProject(
        resp: ListingResponseDto,
        listingsResp: ListingsResponseDto,
    ): ListingResponseDto {
        val listings =
            listingsResp.listings.map { listingDto ->
                detailsListingsCache.put(listingDto.id, ListingResponseDto(listingDto))
                dtoMapper.toListingDetails(listingDto)
            }
        resp.listing.units = listings
        return resp
    }

    /**
     * Unlike resolveListingLocation, this calls the place service whenever a place id exists, even
     * if the embedded places contain it, and it sets only the time zone.
     */
    private fun loadListingPlace(resp: ListingResponseDto): Single<ListingResponseDto> =
        resp.listing.location?.placeId?.let { placeId ->
            gisApi.getPlaceInfo(placeId)
                .map { placeInfo -> applyPlaceInfoToListing(resp, placeInfo) }
        } ?: Single.just(resp)

    private fun applyPlaceInfoToListing(
        resp: ListingResponseDto,
        placeInfo: PlaceInfoDto,
    ): ListingResponseDto {
        resp.listing.location?.timeZone = placeInfo.timezoneId
        return resp
    }

    /**
     * Prefers the entry in resp.places with the matching id and calls the place service only when
     * that entry is absent. Either way, only the viewport is set.
     */
    private fun resolveListingLocation(resp: ListingResponseDto): Single<ListingResponseDto> =
        resp.listing.location?.placeId?.let { placeId ->
            val cached = resp.places?.firstOrNull { it.placeId == placeId }
            if (cached != null) {
                resp.listing.location?.viewPort = cached.viewport
                Single.just(resp)
            } else {
                gisApi.getPlaceInfo(placeId)
                    .map { placeInfo -> applyPlaceToListingLocation(resp, placeInfo) }
            }
        } ?: Single.just(resp)

    /**
     * When the debug flag categoryDisableInDetails is set, removes the category so that
     * chainListingCategory fetches it again. Otherwise the response passes through unchanged.
     */
    private fun clearDebugPlace(resp: ListingResponseDto): Single<ListingResponseDto> {
        if (debug.categoryDisableInDetails) {
            resp.listing.category = null
        }
        return Single.just(resp)
    }

    private fun applyPlaceToListingLocation(
        resp: ListingResponseDto,
        placeInfo: PlaceInfoDto,
    ): ListingResponseDto {
        resp.listing.location?.viewPort = placeInfo.viewport
        return resp
    }

    /**
     * Time zone lookup for projects; it calls the place service whenever a place id exists.
     */
    private fun loadProjectPlace(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        resp.project.location?.placeId?.let { placeId ->
            gisApi.getPlaceInfo(placeId)
                .map { placeInfo -> applyPlaceInfoToProject(resp, placeInfo) }
        } ?: Single.just(resp)

    private fun applyPlaceInfoToProject(
        resp: ProjectResponseDto,
        placeInfo: PlaceInfoDto,
    ): ProjectResponseDto {
        resp.project.location?.timeZone = placeInfo.timezoneId
        return resp
    }

    /**
     * Takes the viewport from the embedded places first and from the place service second.
     */
    private fun resolveProjectLocation(resp: ProjectResponseDto): Single<ProjectResponseDto> =
        resp.project.location?.placeId?.let { placeId ->
            val cached = resp.places?.firstOrNull { it.placeId == placeId }
            if (cached != null) {
                resp.project.location?.viewPort = cached.viewport
                Single.just(resp)
            } else {
                gisApi.getPlaceInfo(placeId)
                    .map { placeInfo -> applyPlaceToProjectLocation(resp, placeInfo) }
            }
        } ?: Single.just(resp)

    private fun applyPlaceToProjectLocation(
        resp: ProjectResponseDto,
        placeInfo: PlaceInfoDto,
    ): ProjectResponseDto {
        resp.project.location?.viewPort = placeInfo.viewport
        return resp
    }

    /**
     * A null company id list skips the request. Otherwise the companies are fetched with the given
     * currency and attached.
     */
    private fun loadProjectCompanies(
        resp: ProjectResponseDto,
        currencyCode: String,
    ): Single<ProjectResponseDto> {
        val ids = resp.project.projectCompanies ?: return Single.just(resp)
        return listingsApi.getProjectCompanies(CompaniesRequestDto(projectCompaniesIds = ids), currencyCode)
            .map { companies -> attachProjectCompanies(resp, companies) }
    }

    /**
     * Maps each company to CompanyDetails, keeping only the logo URL and the localized
     * descriptions. A null list from the server sets companies to null, and in every case this
     * replaces whatever companies the project had.
     */
    private fun attachProjectCompanies(
        resp: ProjectResponseDto,
        companiesResp: CompaniesResponseDto,
    ): ProjectResponseDto {
        val companies =
            companiesResp.projectCompanies?.map { c ->
                CompanyDetails(
                    type = c.type,
                    logoDto = c.logoDto?.url,
                    description = c.description?.map { it.toLocalizedText() },
                    id = c.id,
                    name = c.name,
                    websiteUrl = c.websiteUrl,
                )
            }
        resp.project.companies = companies
        return resp
    }

    /**
     * Sets locality from the localization that matches the current regional language, using the
     * embedded place when present and a place lookup otherwise. When no localization matches the
     * language, locality is set to null instead of being kept.
     */
    private fun loadListingLocalizations(resp: ListingResponseDto): Single<ListingResponseDto> {
        val placeId = resp.listing.location?.placeId ?: return Single.just(resp)
        val cached = resp.places?.firstOrNull { it.placeId == placeId }
        val language = regionalSettingsHolder.settings.language
        if (cached != null) {
            resp.listing.location?.locality =
                cached.localizations?.firstOrNull { it.language == language }?.locality
            return Single.just(resp)
        }
        return gisApi.getPlaceInfo(placeId)
            .map { placeInfo -> applyListingLocalization(resp, language, placeInfo) }
    }

    private fun applyListingLocalization(
        resp: ListingResponseDto,
        language: String?,
        placeInfo: PlaceInfoDto,
    ): ListingResponseDto {
        resp.listing.location?.locality =
            placeInfo.localizations?.firstOrNull { it.language == language }?.locality
        return resp
    }

    /**
     * Same as the listing version, but it also overwrites admAreaLevel2 with the matching
     * localization's name. Both fields become null when the language has no entry.
     */
    private fun loadProjectLocalizations(resp: ProjectResponseDto): Single<ProjectResponseDto> {
        val placeId = resp.project.location?.placeId ?: return Single.just(resp)
        val cached = resp.places?.firstOrNull { it.placeId == placeId }
        val language = regionalSettingsHolder.settings.language
        if (cached != null) {
            resp.project.location?.locality =
                cached.localizations?.firstOrNull { it.language == language }?.locality
            resp.project.location?.admAreaLevel2 =
                cached.localizations?.firstOrNull { it.language == language }?.name
            return Single.just(resp)
        }
        return gisApi.getPlaceInfo(placeId)
            .map { placeInfo -> applyProjectLocalization(resp, language, placeInfo) }
    }

    private fun applyProjectLocalization(
        resp: ProjectResponseDto,
        language: String?,
        placeInfo: PlaceInfoDto,
    ): ProjectResponseDto {
        resp.project.location?.locality =
            placeInfo.localizations?.firstOrNull { it.language == language }?.locality
        resp.project.location?.admAreaLevel2 =
            placeInfo.localizations?.firstOrNull { it.language == language }?.name
        return resp
    }

    /**
     * Fetches a category only when the response has none, which includes the case where the debug
     * flag cleared it in clearDebugPlace.
     */
    private fun loadListingCategory(resp: ListingResponseDto): Single<ListingResponseDto> =
        if (resp.listing.category != null) {
            Single.just(resp)
        } else {
            publishingApi.getListingCategory(resp.listing.id)
                .map { cat -> setListingCategory(resp, cat) }
        }

    /**
     * Builds a minimal category: the id is the fetched category id as a string, and the name is
     * the fixed text "category".
     */
    private fun setListingCategory(
        resp: ListingResponseDto,
        cat: ListingCategoryRequestDto,
    ): ListingResponseDto {
        resp.listing.category =
            CategoryDto(
                id = cat.categoryId.toString(),
                name = "category",
            )
        return resp
    }

    /**
     * Reads the bundled asset debugListing2.json and parses it with Gson. A missing file or bad
     * JSON becomes an error of the Single, and that fails the detail chain because this step has
     * no fallback.
     */
    private fun loadDebugListing(): Single<ListingResponseDto> =
        Single.fromCallable {
            context.assets.open("debugListing2.json")
                .bufferedReader()
                .use { it.readText() }
                .let { gson.fromJson(it, ListingResponseDto::class.java) }
        }

    /**
     * Strings sent to or compared with server values: the area unit, the stats source, the
     * related-account type for developers, and the three listing classes that trigger a unit
     * listings fetch.
     */
    companion object {
        private const val PROPERTY_AREA_SQUARE_FOOT = "SquareFoot"
        private const val DEVICE_TYPE = "homelistings_android"
        private const val DEVELOPER_ITEM_TYPE = "Developer"
        private const val LISTING_CLASS_PROJECT = "Project"
        private const val LISTING_CLASS_PROJECT_AS_LISTING = "ProjectAsListing"
        private const val LISTING_CLASS_PROJECT_LISTING = "ProjectListing"
    }
}
