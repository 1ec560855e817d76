/*
 * Holds one search's display data, saved and notification flags, badge count, sort date and the
 * filter, transaction type and property type that define it.
 */
package com.solsaria.model.entity

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.interactor.filter.PropertyTypeUi

data class SearchInfo(
    val searchId: Long,
    val title: String,
    val subtitle: String,
    val isSaved: Boolean,
    val emailNotification: Boolean,
    val bageCount: Int,
    val sortDate: Long,
    val trType: TransactionType,
    val propertyType: PropertyTypeUi,
    val placeId: String?,
    val filter: Filter,
    val automaticSubtitle: String?,
    val pushNotification: Boolean
)
