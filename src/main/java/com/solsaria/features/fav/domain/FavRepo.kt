/*
 * Loads the user's favorite listings in two stages: fetchFavIds gets the favorite IDs, and
 * getListingsByIds turns IDs into SerpListing entities, taking cached DTOs where allowed and
 * fetching the rest. Fetched listings pass through a fixed chain of enrichment steps. Each step
 * sends at most one batched request for accounts, agent users, categories or places, then changes
 * the same ListingsResponseDto in place and passes it on. Account and user lookups also fill their
 * caches. Localized text follows the language in the regional settings and falls back to the first
 * entry.
 */
package com.solsaria.features.fav.domain

import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.cache.SerpListingsCache
import com.solsaria.data.cache.SerpProjectsCache
import schedulers.SchedulerProvider
import api.services.AccountApi
import api.services.ListingsApi
import api.services.PublishCategoryApi
import api.services.UserApi
import app.mapping.toListingDetails
import app.locale.toSerpListing
import com.solsaria.data.api.auth_network.AccountsRequestDto
import com.solsaria.data.api.auth_network.CategoryDto
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ListingIdsResponseDto
import com.solsaria.data.api.auth_network.ListingsCategoryRequestDto
import com.solsaria.data.api.auth_network.ListingsCategoryResponseDto
import com.solsaria.data.api.auth_network.ListingsRequestDto
import com.solsaria.data.api.auth_network.ListingsResponseDto
import com.solsaria.data.api.auth_network.LocalizationsDto
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.data.api.auth_network.PlacesResponseDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.SerpListing
import io.reactivex.Single
import javax.inject.Inject

class FavRepo @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val serpListingsCache: SerpListingsCache,
    private val serpProjectsCache: SerpProjectsCache,
    private val listingsApi: ListingsApi,
    private val dtoMapper: DtoMapper,
    private val usersApi: UserApi,
    private val accountsApi: AccountApi,
    private val publishingApi: PublishCategoryApi,
    private val gisApi: GisApiWithCache,
    private val accountsCache: AccountsCache,
    private val agentUserCache: AgentUserCache,
    private val regionalSettingsHolder: RegionalSettingsHolder,
) {

    /**
     * Picks the entry in the current language, or else the entry whose language comes first in the
     * list; returns null for an empty list. Example: entries ["en","ar"] with current "fr" gives
     * the "en" entry.
     */
    private fun List<LocalizationsDto>.findLocalization(): LocalizationsDto? {
        val currentLanguage = regionalSettingsHolder.settings.language
        val languages = map { it.language }
        if (languages.isEmpty()) return null

        val targetLanguage = if (currentLanguage in languages) currentLanguage else languages.first()
        return firstOrNull { it.language == targetLanguage }
    }

    /**
     * Same selection rule as findLocalization, applied to localized text such as account names.
     */
    private fun List<LocalizedTextDto>.findLocalizedText(): LocalizedTextDto? {
        val currentLanguage = regionalSettingsHolder.settings.language
        val languages = map { it.language }
        if (languages.isEmpty()) return null

        val targetLanguage = if (currentLanguage in languages) currentLanguage else languages.first()
        return firstOrNull { it.language == targetLanguage }
    }

    /**
     * Runs the action on the chosen localization only; an empty list does nothing.
     */
    private fun List<LocalizationsDto>.withLocalization(action: LocalizationsDto.() -> Unit) {
        findLocalization()?.action()
    }

    /**
     * Always starts at skip 0, so only the first maxCount favorites are returned. The area unit is
     * "SquareFoot" for US settings and null otherwise, the same rule getListingsByIds uses.
     */
    fun fetchFavIds(
        maxCount: Int,
        currencyCode: String,
    ): Single<FavsLoadResult> {
        return listingsApi
            .getFavorite(
                count = maxCount,
                skip = 0,
                currencyId = currencyCode,
                unitArea = if (regionalSettingsHolder.settings.isUs) "SquareFoot" else null,
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { it.toFavsLoadResult() }
    }

    fun getListingsByIds(
        listingIds: List<ListingIdWithClass>,
        currencyCode: String,
        useCache: Boolean,
    ): Single<List<SerpListing>> {
        // An empty request returns at once and sends no network call.
        if (listingIds.isEmpty()) return Single.just(emptyList())

        // Each Box keeps one requested ID next to a mutable DTO slot, so cached and fetched
        // listings come back in the order of listingIds.
        data class Box(
            val id: ListingIdWithClass,
            var listingDto: ListingDto? = null,
        )

        // With useCache false every slot starts empty, so every ID is requested again.
        val itemsToLoad = listingIds.map {
            Box(
                id = it,
                listingDto = if (useCache) serpListingsCache.get(it.listingId) else null
            )
        }

        // Only the missing IDs go to the server; for example 5 IDs with 3 cached sends a request
        // for 2.
        val notLoadedItems = itemsToLoad.filter { it.listingDto == null }
        if (notLoadedItems.isNotEmpty()) {
            // The step order matters: attachProjectDetails removes unit listings before the later
            // steps run, and attachAccounts reads the contactUser.userAccountId that
            // attachAgentUsers sets.
            return listingsApi.getListings(
                request = ListingsRequestDto(notLoadedItems.map { it.id.listingId }),
                currencyId = currencyCode,
                unitArea = if (regionalSettingsHolder.settings.isUs) "SquareFoot" else null,
            )
                .flatMap(::attachDeveloperAccounts)
                .flatMap(::attachProjectDetails)
                .flatMap(::attachAgentUsers)
                .flatMap(::attachAccounts)
                .flatMap(::attachCategories)
                .flatMap(::attachPlaces)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .map { response ->
                    itemsToLoad.forEach { box ->
                        if (box.listingDto == null) {
                            // Empty boxes are filled by matching listing id; an ID the response
                            // lacks stays null and is dropped at the final mapNotNull.
                            box.listingDto = response.listings.find { it.id == box.id.listingId }
                        }
                    }
                    // The enriched DTOs are cached, so a later call with useCache gets them
                    // without repeating the enrichment requests.
                    response.listings.forEach { serpListingsCache.put(it.id, it) }
                    // Drops boxes with no DTO as well as any listing the mapper turns into null.
                    itemsToLoad.mapNotNull { box -> box.listingDto?.let { dtoMapper.toSerpListing(it) } }
                }
        } else {
            // Reached only when every box already holds a DTO, so the non-null assertion holds;
            // filterNotNull removes listings the mapper rejects.
            return Single.just(itemsToLoad.map { dtoMapper.toSerpListing(it.listingDto!!) })
                .map { it.filterNotNull() }
        }
    }

    // Loads contact agency and developer accounts in one batch and fills their logos and names
    private fun attachDeveloperAccounts(responseDto: ListingsResponseDto): Single<ListingsResponseDto> {
        // Agency IDs come from every listing, developer IDs only from project listings. The two
        // lists are deduplicated separately and then sent together in one request.
        val agencyIds = responseDto.listings.mapNotNull { it.contactAccountId }.distinct()
        val projectListings = responseDto.listings.filter { it.isProjectListing }

        val developerIds = projectListings.mapNotNull { listing ->
            listing.relatedAccounts?.find { it.itemType == "Developer" }?.relatedAccountId
        }.distinct()

        val allIds = agencyIds + developerIds
        if (allIds.isEmpty()) return Single.just(responseDto)

        return accountsApi.getAccounts(AccountsRequestDto(allIds))
            .map { accountsDto ->
                accountsDto.accounts.forEach { account ->
                    accountsCache.put(account.accountId, account)
                }

                // A listing with no matching account keeps its current agency logo and name.
                responseDto.listings.forEach { listing ->
                    listing.contactAccountId?.let { accountId ->
                        accountsDto.accounts.find { it.accountId == accountId }?.let { account ->
                            listing.contactAgencyLogo = account.logo
                            // The name uses findLocalizedText, so it is null when the account has
                            // no localized names.
                            listing.contactAgencyName = account.name?.findLocalizedText()?.text
                        }
                    }

                    // Only the first related account of type "Developer" supplies the developer
                    // logo.
                    if (listing.isProjectListing) {
                        listing.relatedAccounts?.find { it.itemType == "Developer" }?.let { relatedAccount ->
                            val developerId = relatedAccount.relatedAccountId
                            accountsDto.accounts.find { it.accountId == developerId }?.let { developerAccount ->
                                listing.developerAccountLogo = developerAccount.logo
                            }
                        }
                    }
                }

                responseDto
            }
    }

    /**
     * Replaces contact-user details with the agent profiles fetched for their userIds, and caches
     * every returned user.
     */
    private fun attachAgentUsers(response: ListingsResponseDto): Single<ListingsResponseDto> {
        val userIds = collectAgentIds(response)
        if (userIds.isEmpty()) return Single.just(response)

        return usersApi.getUsersAsAgent(UsersRequestDto(userIds))
            .map { usersResponse ->
                usersResponse.users.forEach { agentUserCache.put(it.id, it) }
                response.listings.forEach { listing ->
                    listing.contactUsers?.forEach { contactUser ->
                        val agentUser =
                            usersResponse.users.find { it.id == contactUser.userId }
                        // Contact users with no returned profile are left unchanged.
                        agentUser?.let {
                            // Takes the account of the first "Agent" role; a profile without one
                            // sets userAccountId to null, and attachAccounts then skips that user.
                            contactUser.userAccountId =
                                it.accountsRoles?.find { it.role == "Agent" }?.accountId
                            contactUser.avatar = it.avatar
                            // A null part prints as "null" in this template, so it cannot match a
                            // real full name.
                            val name = "${contactUser.firstName} ${contactUser.lastName}"
                            // When the names differ, the full name moves into firstName and
                            // lastName is cleared. Example: "Ann" and "Lee" against fullName "Ann
                            // B. Lee" become "Ann B. Lee" and "".
                            if (name != it.fullName) {
                                contactUser.firstName = it.fullName
                                contactUser.lastName = ""
                            }
                        }
                    }
                }
                response
            }
    }

    /**
     * Uses the agent account IDs set by attachAgentUsers to mark whether a listing's contact is a
     * global agent.
     */
    private fun attachAccounts(response: ListingsResponseDto): Single<ListingsResponseDto> {
        val userAccountIds = collectUserIds(response)
        if (userAccountIds.isEmpty()) return Single.just(response)

        return accountsApi.getAccounts(AccountsRequestDto(userAccountIds))
            .map { accountsDto ->
                accountsDto.accounts.forEach { accountsCache.put(it.accountId, it) }
                response.listings.forEach { listing ->
                    listing.contactUsers?.forEach { contactUser ->
                        accountsDto.accounts
                            .find { contactUser.userAccountId != null && it.accountId == contactUser.userAccountId }
                            ?.let {
                                // A listing holds one flag, so with several matched contact users
                                // the last one processed sets it.
                                listing.contactUserIsGlobalAgent = it.isGlobalAgent
                            }
                    }
                }
                response
            }
    }

    /**
     * Only listings that have no category yet are sent, and their IDs are sent as strings.
     */
    private fun attachCategories(response: ListingsResponseDto): Single<ListingsResponseDto> {
        val allListingIds = response.listings
            .filter { it.category == null }
            .mapNotNull { it.id }
            .distinct()

        if (allListingIds.isEmpty()) return Single.just(response)

        return publishingApi
            .submitPublishCategory(ListingsCategoryRequestDto(allListingIds.map { it.toString() }))
            .map { categoriesResponse ->
                response.applyCategories(categoriesResponse)
            }
    }

    /**
     * Fetches each distinct place once and localizes the locality of every listing that uses it.
     */
    private fun attachPlaces(response: ListingsResponseDto): Single<ListingsResponseDto> {
        val locationIds = response.listings
            .mapNotNull { it.location?.placeId }
            .distinct()

        if (locationIds.isEmpty()) return Single.just(response)

        return gisApi.getPlaces(PlacesRequestDto(locationIds))
            .map { places ->
                response.applyPlaces(places)
            }
    }

    // Moves unit listings out of the list and attaches them as "units" to their parent project listings
    private fun attachProjectDetails(responseDto: ListingsResponseDto): Single<ListingsResponseDto> {
        // Moves unit listings out of the list and attaches them to their parent project listings;
        // a response without units is returned unchanged.
        val unitListings = responseDto.listings.filter { it.isUnitListing }
        if (unitListings.isEmpty()) return Single.just(responseDto)

        val notUnitsListings = responseDto.listings.filter { !it.isUnitListing }
        // Unit listings are removed from the list even when their project is not in this response,
        // so they do not go through the later steps.
        responseDto.listings = notUnitsListings.map {
            if (it.isProjectListing) {
                val units = unitListings
                    .filter { unit -> unit.projectId == it.id }
                    .map { unit -> dtoMapper.toListingDetails(unit) }
                it.units = units
            }
            it
        }
        return Single.just(responseDto)
    }

    /**
     * Collects the account IDs that attachAgentUsers wrote into the contact users.
     */
    private fun collectUserIds(response: ListingsResponseDto): List<Long> {
        return response.listings
            .flatMap { it.contactUsers.orEmpty() }
            .mapNotNull { it.userAccountId }
            .distinct()
    }

    /**
     * Collects the contact users' own user IDs, which the agent lookup uses.
     */
    private fun collectAgentIds(response: ListingsResponseDto): List<Long> {
        return response.listings
            .flatMap { it.contactUsers.orEmpty() }
            .mapNotNull { it.userId }
            .distinct()
    }

    /**
     * Listings whose place is missing from the response, or whose place has no localizations, keep
     * their locality.
     */
    private fun ListingsResponseDto.applyPlaces(placesDto: PlacesResponseDto): ListingsResponseDto {
        listings.forEach { listing ->
            // localize place names of the listings
            listing.location?.placeId?.let { placeId ->
                placesDto.places.find { it.placeId == placeId }?.let { place ->
                    place.localizations?.withLocalization { listing.applyLocalizationToListing(this) }
                }
            }
        }

        return this
    }

    private companion object {

        /**
         * Project and regular listings keep their own listingClass, and units are added after them
         * with the class "UnitListing". Example: 2 listings and 1 unit give 3 IDs. When listings
         * is null the list is empty even if units exist.
         */
        fun ListingIdsResponseDto.toFavsLoadResult(): FavsLoadResult {
            val mainItems = listings?.map { ListingIdWithClass(it.id, it.listingClass) }?.toMutableList()
            val units = units?.map { ListingIdWithClass(it.id, "UnitListing") }
            units?.let { mainItems?.addAll(it) }

            return FavsLoadResult(
                list = mainItems?.toList() ?: emptyList(),
                total = total,
            )
        }

        fun ListingsResponseDto.applyCategories(responseDto: ListingsCategoryResponseDto): ListingsResponseDto {
            listings.forEach { listing ->
                responseDto.categories.forEach { category ->
                    if (listing.id == category.id) {
                        // The numeric category id is turned into a string with the fixed type
                        // "category"; if several entries share a listing id, the last one wins.
                        listing.category = CategoryDto(category.categoryId.toString(), "category")
                    }
                }
            }
            return this
        }

        fun ListingDto.applyLocalizationToListing(localization: LocalizationsDto) {
            // Called only from applyPlaces after location.placeId was found, so location is not
            // null here.
            location!!.locality = localization.locality
        }
    }
}
