/*
 * Contact record carrying accountId; only reference is var, so it can be filled in after
 * construction.
 */
package com.solsaria.model.entity

data class AgancyInfo(
    val accountId: Long,
    val name: List<LocalizedText>,
    val logo: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val websiteUrl: String? = null,
    val address: String? = null,
    var reference: String? = null
)
