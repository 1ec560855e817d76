/*
 * Searches agents for a location and enriches one response DTO through a fixed Rx chain. The chain
 * first loads accounts for the agent account ids into agentsInfo, then loads users into
 * agentsUserInfo, then loads the accounts named by "Agent" relations into agenciesInfo, and
 * finally maps the result to the domain model. Each step mutates the same DTO and passes it on,
 * and fetched accounts are also written to accountsCache. Displayed agents are logged separately
 * as one batch of stats events.
 */
package com.solsaria.features.agentsperlocation.data

import api.services.AccountApi
import api.services.AgentsSearchApi
import api.services.UserApi
import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.AgentUserCache
import com.solsaria.data.api.auth_network.AccountsRequestDto
import com.solsaria.data.api.auth_network.ActionsList
import com.solsaria.data.api.auth_network.AgentsSearchResponseDto
import com.solsaria.data.api.auth_network.SafeStatsApi
import com.solsaria.data.api.auth_network.StatsActionData
import com.solsaria.data.api.auth_network.StatsValueDto
import com.solsaria.data.api.auth_network.UsersRequestDto
import com.solsaria.data.api.auth_network.UsersResponseDto
import com.solsaria.features.agentsperlocation.domain.models.AgentsSearchInfo
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import estimate.mapping.EstimateMapper
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import mappers.AgentsSearchMapper
import schedulers.SchedulerProvider
import javax.inject.Inject

class AgentsSearchRepo @Inject constructor(
    private val agentsSearchApi: AgentsSearchApi,
    private val accountsApi: AccountApi,
    private val agentUserCache: AgentUserCache,
    private val usersApi: UserApi,
    private val profileData: ProfileAuthHolder,
    private val accountsCache: AccountsCache,
    private val statsApi: SafeStatsApi,
    private val dtoMapper: DtoMapper,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val authInteractor: AuthInteractor,
    private val schedulers: SchedulerProvider,
) {
    /**
     * Null ids are skipped and duplicates are removed, with first-seen order kept, so results with
     * ids [5, null, 5, 7] give [5, 7].
     */
    private fun collectAgentIds(searchResponse: AgentsSearchResponseDto): List<Long> {
        val ids = mutableListOf<Long>()
        searchResponse.results?.forEach { agentResult ->
            agentResult.agentAccountId?.let { id -> ids.add(id.toLong()) }
        }
        return ids.distinct()
    }

    // Takes the id from the last "Agent" relation of each account and loads those accounts.
    private fun attachAccounts(searchResponse: AgentsSearchResponseDto): Single<AgentsSearchResponseDto> {
        // Reads agentsInfo, so it only finds ids after fetchAccountsForAgents has filled that
        // field. Accounts with no "Agent" relation contribute nothing.
        val agentAccountIds: List<Long>? = searchResponse.agentsInfo?.mapNotNull { info ->
            info.relations?.lastOrNull { relation -> relation.type == "Agent" }?.from
        }?.distinct()
        // With no ids, no request is sent and agenciesInfo keeps its previous value.
        if (agentAccountIds.isNullOrEmpty()) {
            return Single.just(searchResponse)
        }
        return accountsApi.getAccounts(AccountsRequestDto(agentAccountIds))
            .map { accountsResponse ->
                accountsResponse.accounts.forEach { accountDto ->
                    accountsCache.put(accountDto.accountId, accountDto)
                }
                // Replaces agenciesInfo with exactly the returned accounts, in response order.
                searchResponse.agenciesInfo = accountsResponse.accounts
                searchResponse
            }
    }

    private fun fetchAccountsForAgents(agentsResponse: AgentsSearchResponseDto): Single<AgentsSearchResponseDto> {
        val accountIds = collectAgentIds(agentsResponse)
        if (accountIds.isEmpty()) {
            return Single.just(agentsResponse)
        }
        // Any request failure fails the whole search Single, because this is chained with flatMap.
        return accountsApi.getAccounts(AccountsRequestDto(accountIds))
            .map { accountsResponse ->
                accountsResponse.accounts.forEach { accountDto ->
                    accountsCache.put(accountDto.accountId, accountDto)
                }
                agentsResponse.agentsInfo = accountsResponse.accounts
                agentsResponse
            }
    }

    private fun fetchAgentUsers(searchResponse: AgentsSearchResponseDto): Single<AgentsSearchResponseDto> {
        // Null results skip the user request, but an empty results list still sends a request with
        // an empty id list.
        return searchResponse.results?.let { results ->
            val userIds = results.mapNotNull { agents -> agents.userId?.toLong() }
            usersApi.getUsersAsAgent(UsersRequestDto(userIds)).flatMap { userResponse ->
                attachUsers(searchResponse, userResponse)
            }
        } ?: Single.just(searchResponse)
    }

    private fun attachUsers(
        searchResponse: AgentsSearchResponseDto,
        userResponse: UsersResponseDto
    ): Single<AgentsSearchResponseDto> {
        // Overwrites agentsUserInfo and wraps the DTO in a Single so the step fits the flatMap
        // chain.
        searchResponse.agentsUserInfo = userResponse.users
        return Single.just(searchResponse)
    }

    /**
     * Builds one stats action per displayed result and sends them in a single call. Both subscribe
     * callbacks are empty, so success or failure never reaches the caller. The returned Disposable
     * only allows cancelling the call.
     */
    fun logDisplayedAgents(
        searchResponse: AgentsSearchInfo,
        searchIndex: Int,
        page: String,
        locationId: String
    ): Disposable {
        val actions: MutableList<StatsActionData> = mutableListOf()
        // Null results give an empty action list, which is still sent.
        searchResponse.results?.forEachIndexed { index, agent ->
            val referenceId = agent.agentAccountId
            val ipAddressV4 = EstimateMapper.localIpAddress()
            // Prefers the loaded profile account id and falls back to the id read from the token.
            val subjectId = profileData.profileAccount?.id?.toString() ?: authInteractor.getProfileIdFromToken()
            actions.add(
                StatsActionData(
                    "DisplaySearchAgent",
                    subjectId,
                    "homescout_android",
                    ipAddressV4,
                    objectId = referenceId.toString(),
                    value = StatsValueDto(
                        regionalSettings = locationId,
                        elapsedTime = (searchIndex + index + 1).toString(),
                        nameOfContext = page
                    )
                )
            )
        }

        return statsApi.trackEvents(ActionsList(actions))
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .subscribe({
            }, {
            })
    }

    /**
     * The steps must stay in this order, because attachAccounts depends on agentsInfo set by
     * fetchAccountsForAgents. After observeOn, the flatMap and map bodies run on the main
     * scheduler.
     */
    fun searchAgentsAtPlace(placeId: String, skip: Int, count: Int): Single<AgentsSearchInfo> {
        return agentsSearchApi.searchAgentsByLocation(placeId, skip, count)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .flatMap(::fetchAccountsForAgents)
            .flatMap(::fetchAgentUsers)
            .flatMap(::attachAccounts)
            .map { response -> AgentsSearchMapper.toDomain(dtoMapper, response) }
    }
}
