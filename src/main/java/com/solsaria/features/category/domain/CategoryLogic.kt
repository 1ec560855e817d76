/*
 * Holds six display flags that CategoryLogicInteractor.buildLogic derives from a category.
 */
package com.solsaria.features.category.domain

data class CategoryLogic(
    val linkToAgentProfileOnDetails: Boolean,
    val extendedAgentBlockOnDetails: Boolean,
    val agentBlockOnSerp: Boolean,
    val agencyBlockOnSerp: Boolean,
    val globalAgentLabel: Boolean,
    val agentCtaDisplay: Boolean
)
