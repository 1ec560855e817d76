/*
 * Loads agents for the place in the current search request one page at a time and adds that
 * place's location id and country code from the places API. It logs each displayed page and
 * publishes list states to observers. All loads go through fetchPage. The callers' success
 * handlers then build an AgentsListState and push it to stateSubject, which observeState exposes.
 * pageIndex is the shared paging cursor, and it changes only after a successful fetch.
 */
package com.solsaria.features.agentsperlocation.domain

import com.solsaria.data.cache.AgentsSearchCache
import relay.FilterRelay
import schedulers.SchedulerProvider
import app.list.state.ListStateStore
import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.data.api.auth_network.PlacesResponseDto
import com.solsaria.features.agentsperlocation.data.AgentsSearchRepo
import com.solsaria.features.agentsperlocation.domain.models.AgentsSearchInfo
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.AgentsListState
import com.solsaria.model.interactor.search.SearchRequestHolder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AgentsSearchInteractor @Inject constructor(
    private val agentsSearchRepo: AgentsSearchRepo,
    agentsSearchCache: AgentsSearchCache,
    private val searchRequestHolder: SearchRequestHolder,
    private val gisApi: GisApiWithCache,
    private val valuationInteractor: ValuationInteractor,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val schedulers: SchedulerProvider,
) : ListStateStore<AgentsListState> {

    private var pageSize: Int = 10
    /**
     * Count of pages loaded so far; refresh skips pageIndex * pageSize items, so after two pages
     * it skips 20.
     */
    private var pageIndex: Int = 0

    /**
     * Holds the latest state; refresh reads its value to append the new page to the list already
     * shown.
     */
    private val stateSubject = FilterRelay.create<AgentsListState>()
    private val states: Observable<AgentsListState> = stateSubject.hide()
        .observeOn(schedulers.mainThread())

    /**
     * With no placeId in the filter, the response is returned unchanged and the places API is not
     * called.
     */
    private fun enrichWithPlaces(searchResponse: AgentsSearchInfo): Single<AgentsSearchInfo> {
        val placeId = searchRequestHolder.searchRequest.filter.placeId
        val ids = if (placeId != null) listOf(placeId) else listOf<String>()
        if (ids.isEmpty()) {
            return Single.just(searchResponse)
        }

        return gisApi.getPlaces(PlacesRequestDto(ids)).map { placesDto ->
            applyPlaceInfo(searchResponse, placeId, placesDto)
        }
    }

    // Copies the location id and country of the matching place onto the search result
    private fun applyPlaceInfo(
        info: AgentsSearchInfo,
        placeId: String?,
        placesDto: PlacesResponseDto,
    ): AgentsSearchInfo {
        // If no place matches, both fields are set to null; info is changed in place and returned.
        val dto = placesDto.places.firstOrNull { it.placeId == placeId }
        info.locationId = dto?.id
        info.countryCode = dto?.countryIso
        return info
    }

    /**
     * True only when the device locale's country and the result's country are both among the
     * valuation locale codes.
     */
    private fun isInSearchArea(data: AgentsSearchInfo): Boolean =
        valuationInteractor.localeCodes.contains(localeSettingsHolder.currentLocale.country)
            && valuationInteractor.localeCodes.contains(data.countryCode)

    private fun fetchPage(skip: Int, count: Int): Single<AgentsSearchInfo> {
        // One-based page number for logging: skip 20 with pageSize 10 gives page 3.
        val page = skip / pageSize + 1
        val placeId = searchRequestHolder.searchRequest.filter.placeId ?: ""
        // Enrichment runs before logging so the log gets the location id; observeOn puts the
        // callers' success handlers on the main thread.
        return agentsSearchRepo.searchAgentsAtPlace(placeId, skip, count)
            .flatMap(::enrichWithPlaces)
            .doOnSuccess { data ->
                agentsSearchRepo.logDisplayedAgents(data, skip, page.toString(), data.locationId ?: "")
            }
            .observeOn(schedulers.mainThread())
    }

    override fun observeState() = states

    override fun refresh(): Completable {
        val skip = pageIndex * pageSize
        return fetchPage(skip, pageSize)
            .doOnSuccess { data ->
                pageIndex += 1
                // Only a full page signals more: 10 results for pageSize 10 gives true, 7 gives
                // false.
                val hasMore = data.results?.size == pageSize
                val currentList = stateSubject.value?.list?.toMutableList() ?: mutableListOf()
                val pipedAgents = data.results!!
                currentList.addAll(pipedAgents)
                val totalCount = data.total!!

                val isInSearchArea = isInSearchArea(data)
                val state = AgentsListState(currentList, totalCount,  "", "", isInSearchArea, hasMore)
                stateSubject.accept(state)
            }.ignoreElement()
    }

    override fun reloadLoadedPages() = run {
        val skip = 0
        // With three pages loaded, this asks for 30 items from 0 and replaces the list; before any
        // load, count is 0.
        val count = pageIndex * pageSize // load all pagination results at once
        fetchPage(skip, count).doOnSuccess { data ->
            // here pageIndex stays unchanged
            val hasMore = data.results?.size == count
            val isInSearchArea = isInSearchArea(data)
            val state = AgentsListState(data.results!!, data.total!!, "", "", isInSearchArea, hasMore)
            stateSubject.accept(state)
        }.ignoreElement()
    }

    override fun clear(): Completable {
        val skip = 0
        val count = pageSize
        return fetchPage(skip, count).doOnSuccess { data ->
            pageIndex = 1
            val hasMore = data.results?.size == count
            val isInSearchArea = isInSearchArea(data)
            val state = AgentsListState(data.results!!, data.total!!, "", "", isInSearchArea, hasMore)
            stateSubject.accept(state)
        }.ignoreElement()
    }
}
