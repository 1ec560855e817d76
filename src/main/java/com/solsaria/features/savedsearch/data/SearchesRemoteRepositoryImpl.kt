/*
 * Reads saved and recent searches from the search API, adds localized place titles from the GIS
 * service, and turns each response item into a SearchInfo. loadAll and loadRecent follow the same
 * path: fetch one page on the IO dispatcher, pass it through attachLocalizations, then map each
 * item. hasSearches reads only the total count, while clearAll and refresh fetch a page of ids and
 * delete them in parallel. Rx singles from both APIs are bridged into coroutines with await.
 */
package com.solsaria.features.savedsearch.data

import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.LocalizationsDto
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.data.api.auth_network.RespSearchDto
import com.solsaria.data.api.auth_network.SearchApi
import com.solsaria.data.api.auth_network.SearchesResponseDto
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.toPropertyType
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.toPropertyTypeUi
import app.locale.toFilter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import app.localization.withLocalization
import app.errorlog.logInfo
import api.services.applyLocalizedTitle
import search.data.SearchInfoRepository

class SearchesRemoteRepositoryImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val gisApi: GisApiWithCache,
    private val regionalSettingsHolder: RegionalSettingsHolder,
) : SearchInfoRepository {

    // Looks up the place of every search and applies its localization; searches without a matching place are dropped.
    private suspend fun attachLocalizations(dto: SearchesResponseDto): SearchesResponseDto {
        // Only non-null place ids are collected, so one batched GIS request covers the whole page
        // and a search without a location adds nothing to it.
        val placeIds = dto.searches?.mapNotNull {
            it.filters?.listings?.location?.placeId
        }
        val places = withContext(Dispatchers.IO) {
            gisApi.getPlaces(PlacesRequestDto(placeIds)).await()
        }

        // The language is read once per call, so every search in one response is localized in the
        // same language.
        val language = regionalSettingsHolder.settings.language
        return dto.copy(
            searches = dto.searches?.mapNotNull { listDto ->
                listDto.filters?.listings?.location?.placeId
                    .let { placeId ->
                        places.places
                            .firstOrNull { placeInfo -> placeInfo.placeId == placeId }
                            ?.localizations?.withLocalization(language) { localization ->
                                listDto.attachLocalization(localization)
                            }
                    }
            }
        )
    }

    /**
     * Returns the receiver itself rather than a copy, so callers receive the same object after
     * applyLocalizedTitle has been applied to it.
     */
    private fun RespSearchDto.attachLocalization(localizations: LocalizationsDto): RespSearchDto {
        applyLocalizedTitle(localizations)
        return this
    }

    override suspend fun loadAll(): List<SearchInfo> {
        // Only the first page is requested, at most 100 saved searches with the newest created
        // first; later pages are never fetched.
        val response = withContext(Dispatchers.IO) {
            searchApi.getSearches(
                count = 100,
                skip = 0,
                saved = true,
                sort = "-creationDate"
            ).await()
        }
        // A missing title falls back to the id, and missing counters count as zero: unread 2,
        // price drops 1 and price increases null give a badge count of 3. lastRefreshDate has "Z"
        // appended so it parses as UTC, and Instant.parse throws on a malformed value; a null date
        // sorts as 0. A null searches list yields an empty result.
        return attachLocalizations(response).searches?.map { dto ->
            SearchInfo(
                searchId = dto.id,
                title = dto.title ?: dto.id.toString(),
                automaticSubtitle = dto.subtitle ?: "",
                isSaved = true,
                emailNotification = (dto.notifications)
                    ?.contains("Email")
                    ?: false,
                bageCount = (dto.unreadTotal ?: 0) +
                        (dto.priceDropsTotal ?: 0) +
                        (dto.priceIncreasesTotal ?: 0),
                sortDate = if (dto.lastRefreshDate != null)
                    Instant.parse(dto.lastRefreshDate + "Z").toEpochMilliseconds()
                else 0L,
                trType = TransactionType.fromName(dto.filters?.listings?.transactionType?.id),
                propertyType = dto.filters?.listings
                    ?.types
                    ?.map { it.id.toPropertyType() }
                    ?.toSet()
                    ?.toPropertyTypeUi()
                    ?: PropertyTypeUi.EmptyTypeUi,
                placeId = dto.filters?.listings?.location?.placeId,
                filter = toFilter(dto.filters),
                subtitle = dto.automaticSubtitleDefault.orEmpty(),
                pushNotification = (dto.notifications)
                    ?.contains("PushNotification")
                    ?: false,
            )
        } ?: emptyList()
    }

    /**
     * Fetches up to count unsaved searches, most recently executed first.
     */
    override suspend fun loadRecent(count: Int): List<SearchInfo> {
        // The caller's count is passed unchanged with skip 0, so the result never exceeds one
        // page.
        val response = withContext(Dispatchers.IO) {
            searchApi.getSearches(
                count = count,
                skip = 0,
                saved = false,
                sort = "-lastExecutionDate"
            ).await()
        }
        // This mapping matches the one in loadAll except that isSaved is false, so a change to one
        // usually needs the same change in the other.
        return attachLocalizations(response).searches?.map { dto ->
            SearchInfo(
                searchId = dto.id,
                title = dto.title ?: dto.id.toString(),
                automaticSubtitle = dto.subtitle ?: "",
                isSaved = false,
                emailNotification = (dto.notifications)
                    ?.contains("Email")
                    ?: false,
                bageCount = (dto.unreadTotal ?: 0) +
                        (dto.priceDropsTotal ?: 0) +
                        (dto.priceIncreasesTotal ?: 0),
                sortDate = if (dto.lastRefreshDate != null)
                    Instant.parse(dto.lastRefreshDate + "Z").toEpochMilliseconds()
                else 0L,
                trType = TransactionType.fromName(dto.filters?.listings?.transactionType?.id),
                propertyType = dto.filters?.listings
                    ?.types
                    ?.map { it.id.toPropertyType() }
                    ?.toSet()
                    ?.toPropertyTypeUi()
                    ?: PropertyTypeUi.EmptyTypeUi,
                placeId = dto.filters?.listings?.location?.placeId,
                filter = toFilter(dto.filters),
                subtitle = dto.automaticSubtitleDefault.orEmpty(),
                pushNotification = (dto.notifications)
                    ?.contains("PushNotification")
                    ?: false,
            )
        } ?: emptyList()
    }

    override suspend fun hasSearches(): Boolean {
        val response = withContext(Dispatchers.IO) {
            // A count of 1 keeps the response small, because only total is read and a null total
            // counts as no searches.
            searchApi.getSearches(
                count = 1,
                skip = 0,
                saved = true,
                sort = "-creationDate",
            ).await()
        }
        return (response.total ?: 0) > 0
    }

    override suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            // Up to 100 unsaved searches are fetched, and each one is deleted in its own async
            // block. Awaiting every block keeps withContext from returning until all deletions
            // finish, and a failed deletion cancels the others and rethrows here.
            searchApi.getSearches(
                count = 100,
                skip = 0,
                saved = false,
                sort = "-creationDate",
            ).await().searches?.map { it.id }.also {
                logInfo(this, "delete !saved searches: $it")
            }?.map { searchId ->
                async { searchApi.deleteSearch(searchId).await() }
            }?.forEach { it.await() }
        }
    }

    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            // This takes the same path as clearAll but targets saved searches ordered by save
            // date, so it deletes up to 100 of the user's saved searches.
            searchApi.getSearches(
                count = 100,
                skip = 0,
                saved = true,
                sort = "-saveSearchDate",
            ).await().searches?.map { it.id }.also {
                logInfo(this, "delete saved searches: $it")
            }?.map { searchId ->
                async { searchApi.deleteSearch(searchId).await() }
            }?.forEach { it.await() }
        }
    }
}
