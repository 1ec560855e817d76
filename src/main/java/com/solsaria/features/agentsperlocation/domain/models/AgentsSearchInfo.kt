/*
 * Bundles a search with its scored results, radius, metrics scoring, maximum score and total, with
 * every field defaulting to null.
 */
package com.solsaria.features.agentsperlocation.domain.models

/**
 * locationId and countryCode are var, so they can be set after construction.
 */
data class AgentsSearchInfo(
    val search: AgentsSearchEx? = null,
    val results: List<AgentSearchScoringRes>? = null,
    val searchRadius: Int? = null,
    val metricsScoring: MetricsScoring? = null,
    val maxScore: Double? = null,
    val total: Int? = null,
    var locationId: String? = null,
    var countryCode: String? = null,

    )
