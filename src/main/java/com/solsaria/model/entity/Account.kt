/*
 * Immutable account record; id, name, isGlobalAgent and listingsStatistics must be passed, while
 * relations, logo and contact fields default to null.
 */
package com.solsaria.model.entity

data class Account(
    val id: Long,
    val name: List<LocalizedText>,
    val logo: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val websiteUrl: String? = null,
    val address: String? = null,
    val type: String? = null,
    val relations: List<AccoutnRelation>? = null,
    val isGlobalAgent: Boolean,
    val listingsStatistics: ListingStat?,
    val weChat: String? = null
)
