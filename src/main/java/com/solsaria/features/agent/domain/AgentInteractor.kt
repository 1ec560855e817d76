/*
 * Loads everything an agent page shows and republishes it with current favourite marks.
 * loadPageData fetches the agent user by the injected id and caches it. It then fills one
 * AgentPageData in turn with languages, the agent's listings, the global-agent flag and agency
 * details, each step mutating and passing on the same object. The listings' favourite flags are
 * pushed into the favourites store. Data given to publishPageData reaches pageData, which re-emits
 * a copy with each listing's flag re-read from the store.
 */
package com.solsaria.features.agent.domain

import com.solsaria.data.cache.AgentUserCache
import agentinfo.toAgentInfo
import app.errorlog.Logger
import app.extensions.ObservableCombine
import api.services.UserApi
import schedulers.SchedulerProvider
import com.solsaria.data.api.auth_network.UserDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.auth_network.UsersResponseDto
import com.solsaria.features.fav.domain.FavProcessor
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.Account
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SearchResult
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.repository.accounts.AccountsRepo
import com.solsaria.model.repository.langs.LangsRepository
import com.solsaria.toothpick.AgentUserId
import com.valsarex.system.toothpick.PrimitiveWrapper
import filter.SearchRepository
import relay.FilterRelay
import agencyinfo.toAgancyInfo
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AgentInteractor @Inject constructor(
    @AgentUserId private val agentUserId: PrimitiveWrapper<Long>,
    private val usersApi: UserApi,
    private val agentUserCache: AgentUserCache,
    private val schedulers: SchedulerProvider,
    private val langsRepository: LangsRepository,
    private val searchRepository: SearchRepository,
    private val accountRepository: AccountsRepo,
    private val favIntercator: FavStore,
    private val dtoMapper: DtoMapper
) {

    private val pageDataRelay = FilterRelay.create<AgentPageData>()
    /**
     * Emits nothing until both the favourite store and publishPageData have produced a value;
     * after that, every fav-state change re-emits the last published page with refreshed flags, on
     * the main scheduler.
     */
    val pageData: Observable<AgentPageData> = ObservableCombine.combineLatest(
        favIntercator.observeState(), pageDataRelay.hide()
    ) { state, data ->
        combineFavorites(state, data)
    }.observeOn(schedulers.main())

    /**
     * Read only when searchAgentListings runs, so a change affects the next loadPageData, not data
     * already published.
     */
    var sortOrder: SerpSort = SerpSort.JustForYouSort

    private fun fetchAgentUser(agentUserId: Long): Single<UserDto> {
        return usersApi
            .getUsersAsAgent(UsersRequestDto(listOf(agentUserId)))
            .flatMap { cacheAgentUser(agentUserId, it) }
    }

    /**
     * The exception is thrown inside fetchAgentUser's flatMap, so it reaches subscribers as the
     * Single's error. Only the first returned user is used, and it is cached under its own id.
     */
    private fun cacheAgentUser(agentUserId: Long, response: UsersResponseDto): Single<UserDto> {
        if (response.users.isEmpty()) {
            throw RuntimeException("Agent not found with id $agentUserId")
        }
        val dto = response.users[0]
        agentUserCache.put(dto.id, dto)
        return Single.just(dto)
    }

    private fun toAgentPageData(dto: UserDto): AgentPageData {
        return AgentPageData(dto.id, toAgentInfo(dto))
    }

    // Account details are optional: on failure the page data is kept as it is.
    private fun withAccountInfo(data: AgentPageData): Single<AgentPageData> {
        return attachAccount(data)
            .onErrorResumeNext(Single.just(data))
    }

    private fun withLanguages(data: AgentPageData): Single<AgentPageData> {
        return attachLanguages(data)
    }

    private fun withSearchListings(data: AgentPageData): Single<AgentPageData> {
        return searchAgentListings(data)
    }

    private fun withGlobalAgentFlag(data: AgentPageData): Single<AgentPageData> {
        return attachGlobalAgentFlag(data)
            .onErrorResumeNext(Single.just(data))
    }

    private fun combineFavorites(state: FavProcessor.State, data: AgentPageData): AgentPageData {
        return markFavorites(data)
    }

    private fun attachAccount(data: AgentPageData): Single<AgentPageData> {
        val accountId = data.agentInfo.accountId
        return if (accountId != null) accountRepository
                .getAccount(accountId, true)
                .flatMap { findAgentAccount(it) }
                .map { attachAccountInfo(data, it) }
            else Single.just(data)
    }

    /**
     * Takes the last relation whose type is exactly "Agent" and loads the account named by its
     * from id. Null relations or no match log and fail, and withAccountInfo then keeps the data
     * without agency details.
     */
    private fun findAgentAccount(account: Account): Single<Account> {
        val relation = account.relations?.lastOrNull { it.type == "Agent" }
        val accountId = relation?.from
        if (accountId == null) {
            Logger.logError(this, "Not found type == Agent in account relations (${account.relations})");
            throw RuntimeException("Not found type == Agent in account relations (${account.relations})")
        }
        return accountRepository.getAccount(accountId, true)
    }

    private fun attachAccountInfo(data: AgentPageData, account: Account): AgentPageData {
        data.agancyInfo = toAgancyInfo(dtoMapper, account)
        return data
    }

    /**
     * A failed account load is swallowed by withGlobalAgentFlag, leaving the flag untouched; with
     * no accountId the data passes through.
     */
    private fun attachGlobalAgentFlag(data: AgentPageData): Single<AgentPageData> {
        val accountId = data.agentInfo.accountId
        return if (accountId != null) {
            accountRepository.getAccount(accountId, true)
                .map { setGlobalAgentFlag(data, it) }
        } else Single.just(data)
    }

    private fun setGlobalAgentFlag(data: AgentPageData, account: Account): AgentPageData {
        data.agentInfo.hasGlobalAgentLebel = account.isGlobalAgent
        return data
    }

    private fun attachLanguages(data: AgentPageData): Single<AgentPageData> {
        return langsRepository.getLanguages()
            .map { storeLanguages(data, it) }
    }

    private fun storeLanguages(data: AgentPageData, langs: Map<String, String>): AgentPageData {
        data.agentInfo.allLangs = langs
        return data
    }

    /**
     * Filters listings by the agent's accountId, with the current sortOrder and no nearby search;
     * doOnSuccess runs after map, so registerFavStates sees the stored result.
     */
    private fun searchAgentListings(data: AgentPageData): Single<AgentPageData> {
        val request = SearchRequest()
        request.filter.accountId = data.agentInfo.accountId
        request.sortBy = sortOrder
        request.nearBySearch = false
        return searchRepository.searchByOffset(request, 0, 6)
            .map { storeSearchResult(data, it) }
            .doOnSuccess { registerFavStates(it) }
    }

    private fun storeSearchResult(data: AgentPageData, result: SearchResult): AgentPageData {
        data.searchResult = result
        return data
    }

    private fun registerFavStates(data: AgentPageData) {
        // With no search result there is nothing to register, and the store is left as it was.
        val listings = data.searchResult?.listings ?: return
        val states = listings.map {
            FavState(ListingIdWithClass(it.listingId, it.listingClass), it.isFavorite)
        }
        favIntercator.setActualList(states)
    }

    /**
     * Builds copies instead of mutating, so the published object keeps its loaded flags. A null
     * searchResult stays null, while a result with null listings gets an empty list. For example,
     * a listing loaded with isFavorite true is emitted with false once the store reports it as not
     * a favourite.
     */
    private fun markFavorites(agentPageData: AgentPageData): AgentPageData {
        val searchResult= agentPageData.searchResult?.copy(
            listings = agentPageData.searchResult?.listings?.map { it.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(it.listingId, it.listingClass))) } ?: emptyList()
        )
       return agentPageData.copy(searchResult = searchResult)
    }

    /**
     * Languages and listings have no error fallback, so their failure, or an unknown agent, fails
     * the whole Single; the flag and agency steps fall back to the data they received.
     * subscribeOn(io) puts the upstream subscription on io wherever it sits in the chain, and
     * results arrive on main.
     */
    fun loadPageData(): Single<AgentPageData> {
        return fetchAgentUser(agentUserId.value)
            .map { toAgentPageData(it) }
            .subscribeOn(schedulers.io())
            .flatMap { withLanguages(it) }
            .flatMap { withSearchListings(it) }
            .flatMap { withGlobalAgentFlag(it) }
            .flatMap { withAccountInfo(it) }
            .observeOn(schedulers.main())
    }

    /**
     * Must be called with loaded data before pageData emits anything.
     */
    fun publishPageData(data: AgentPageData) {
        pageDataRelay.accept(data)
    }
}
