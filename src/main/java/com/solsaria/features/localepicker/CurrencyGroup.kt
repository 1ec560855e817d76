/*
 * Named list of currencies shown together as one section.
 */
package com.solsaria.features.localepicker

data class CurrencyGroup(
    val groupId: String,
    val currencies: List<CurrencyInfo>
)
