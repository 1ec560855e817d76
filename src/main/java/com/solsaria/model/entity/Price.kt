/*
 * Mutable amount and currency; the drop flag and maximum amount stay null unless set.
 */
package com.solsaria.model.entity

data class Price(
    var amount: Float,
    var currency: String,
    var isDropped: Boolean? = null,
    var maxAmount: Float? = null
)
