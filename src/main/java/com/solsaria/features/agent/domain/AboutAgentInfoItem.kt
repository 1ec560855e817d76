/*
 * Holds one piece of agent text paired with its language.
 */
package com.solsaria.features.agent.domain

data class AboutAgentInfoItem(
    val language: String,
    val text: String
)
