/*
 * Builds the agents-search domain model from the response DTO in one pass. Search settings,
 * filters and parameters are copied field by field. Each result is joined by id against the
 * accounts, users and agencies lists that the same DTO carries. Metrics scoring is copied argument
 * by argument.
 */
package mappers

import agentinfo.toAgentInfo
import app.account.mapping.toAccount
import com.solsaria.data.api.auth_network.AgentIdDto
import com.solsaria.data.api.auth_network.AgentsSearchResponseDto
import com.solsaria.features.agentsperlocation.domain.models.AgentId
import com.solsaria.features.agentsperlocation.domain.models.AgentScoringMetric
import com.solsaria.features.agentsperlocation.domain.models.AgentSearchFilters
import com.solsaria.features.agentsperlocation.domain.models.AgentSearchLocation
import com.solsaria.features.agentsperlocation.domain.models.AgentSearchParam
import com.solsaria.features.agentsperlocation.domain.models.AgentSearchScoringRes
import com.solsaria.features.agentsperlocation.domain.models.AgentsSearchEx
import com.solsaria.features.agentsperlocation.domain.models.AgentsSearchInfo
import com.solsaria.features.agentsperlocation.domain.models.AgentsSearchScoring
import com.solsaria.features.agentsperlocation.domain.models.MetricsScoring
import com.solsaria.model.common.DtoMapper

/**
 * An agents search by place: from the API's response, with the accounts, users and agencies the
 * repository attached, to what the agents list shows. Each result gets its agent account, its
 * user and the agency of the account's last "Agent" relation, where those were loaded.
 */
object AgentsSearchMapper {

    @Suppress("UNUSED_PARAMETER")
    fun toDomain(dtoMapper: DtoMapper, dto: AgentsSearchResponseDto): AgentsSearchInfo {
        // The three side lists default to empty, so the per-result lookups find nothing instead of
        // needing null checks. find returns the first match, so with duplicate ids the earliest
        // entry wins. Each lookup scans its whole list once per result.
        val accounts = dto.agentsInfo.orEmpty()
        val agencies = dto.agenciesInfo.orEmpty()
        val users = dto.agentsUserInfo.orEmpty()
        // Each nested section is mapped with let. A null search, filters, location, scoring data,
        // parameters or metrics section therefore stays null in the domain model rather than
        // turning into an empty object.
        return AgentsSearchInfo(
            search = dto.search?.let { search ->
                AgentsSearchEx(
                    filters = search.filters?.let { f ->
                        AgentSearchFilters(
                            location = f.location?.let { AgentSearchLocation(it.latitude, it.longitude, it.placeId) },
                            country = f.country,
                            suggestedAgents = f.suggestedAgents?.map { it.toAgentId() },
                            rejectedAgents = f.rejectedAgents?.map { it.toAgentId() },
                            hasInternalRating = f.hasInternalRating,
                        )
                    },
                    scoringData = search.scoringData?.let { AgentsSearchScoring(it.valuationPriceMin, it.valuationPriceMax, it.propertyType) },
                    currencyId = search.currencyId,
                    parameters = search.parameters?.let { AgentSearchParam(it.minRadius, it.maxRadius, it.suggestedAgentsCount, it.minNumOfResults) },
                    mode = search.mode,
                )
            },
            results = dto.results?.map { res ->
                val account = accounts.find { res.agentAccountId != null && it.accountId == res.agentAccountId.toLong() }
                // The agency id is the from side of the last relation whose type is exactly
                // "Agent". For example, relations Agent from 10, Owner from 11 and Agent from 12
                // give 12. With no account, or no such relation, agencyId is null.
                val agencyId = account?.relations?.lastOrNull { it.type == "Agent" }?.from
                // Ids, flags and scores are passed through unchanged; only account, user and
                // agency come from the joins. A result with a null agentAccountId or userId
                // matches no account or user, so those fields are null.
                AgentSearchScoringRes(
                    agentAccountId = res.agentAccountId,
                    topAccountId = res.topAccountId,
                    userId = res.userId,
                    isSuggested = res.isSuggested,
                    isPreviouslySuggested = res.isPreviouslySuggested,
                    metrics = res.metrics?.map { AgentScoringMetric(it.metricType, it.value, it.score) },
                    score = res.score,
                    account = account?.toAccount(),
                    user = users.find { res.userId != null && it.id == res.userId.toLong() }?.let { toAgentInfo(it) },
                    agency = agencies.find { it.accountId == agencyId }?.toAccount(),
                )
            },
            searchRadius = dto.searchRadius,
            metricsScoring = dto.metricsScoring?.let {
                // The arguments are positional, so their order must follow the MetricsScoring
                // constructor. A reordering there could silently swap values of the same type.
                MetricsScoring(
                    it.numSellerLeads3Months, it.sellerLeadsAcceptanceRate3Months, it.hasNameAndPicture,
                    it.numListingsElite, it.numListingsLuxury, it.listingsCountInSearchArea, it.profileCompleted,
                    it.listingsMedianPrice, it.numListingsHighlight, it.lastLoginDate, it.numListingsPremium,
                    it.nearestListingDistance, it.internalRating, it.isGlobalAgent,
                )
            },
            maxScore = dto.maxScore,
            total = dto.total,
        )
    }

    /**
     * Suggested and rejected entries keep both the agent account id and the user id.
     */
    private fun AgentIdDto.toAgentId() = AgentId(agentAccountId, userId)
}
