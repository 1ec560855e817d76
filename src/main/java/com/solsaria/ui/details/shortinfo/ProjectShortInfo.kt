/*
 * Holds raw project facts as optional display strings plus the required notFullAddress flag; every
 * other field defaults to null, so callers set only the values they have.
 */
package com.solsaria.ui.details.shortinfo

import com.solsaria.features.startpage.domain.TransactionType

data class ProjectShortInfo(
    val location: String? = null,
    val addressLine1: String? = null,

    val address: String? = null,

    val notFullAddress: Boolean,

    val unitsTotal: String? = null,
    val bedroomsTotal: String? = null,
    val area: String? = null,
    val floors: String? = null,

    val constructionStatus: String? = null,

    val constructionDate: String? = null,

    val constructionDateExact: String? = null,

    val trTypes: List<TransactionType>? = null,

    val roomsTotal: String? = null
)
