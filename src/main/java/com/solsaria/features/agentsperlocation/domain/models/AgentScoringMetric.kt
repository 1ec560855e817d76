/*
 * One scoring metric with its type, raw value and numeric score, all nullable.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentScoringMetric(
    val metricType: String?,
    val value: String?,
    val score: Double?,
)
