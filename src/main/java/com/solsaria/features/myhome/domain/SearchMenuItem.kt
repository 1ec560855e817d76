/*
 * One entry of the search menu, holding the texts, badge count and flags shown for a search along
 * with its Filter, optional place id and types; type defaults to "saved".
 */
package com.solsaria.features.myhome.domain

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.PropertyTypeUi

data class SearchMenuItem(
    val searchId: Long,
    val title: String,
    val subTitle: String,
    val bageCount: Int,
    val isSaved: Boolean,
    val type: String = "saved",
    val isSelected: Boolean,
    val trType: TransactionType,
    val propertyType: PropertyTypeUi,
    val notificationsEnabled: Boolean,
    val placeId: String?,
    val filter: Filter,
)
